/*
 * Tears the map down: stops location updates if a location client exists, then destroys the shared
 * map view.
 */
package unnamed;

import cn.zhui.client2880658.view.CListMapView;

/**
 * 地图视图销毁处理器类
 *
 */
public final class MapDestroyHandler implements MapDestroyListener {
	private CListMapView mapView;
	public MapDestroyHandler(CListMapView cListMapView){
		this.mapView=cListMapView;
	}
	
	@Override
	public final void onDestroy() {
		// 停止定位
		if(CListMapView.getLocationClient(this.mapView) != null)
			CListMapView.getLocationClient(this.mapView).stop();
		CListMapView.getMapView().destroy();
	}

}
