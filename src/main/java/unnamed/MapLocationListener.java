/*
 * Receives location fixes and copies latitude, longitude, radius and direction into the map view's
 * shared location data. It pushes that data to the location overlay, redraws the map and animates
 * to the fix. The animation passes a message obtained from the map view's handler with what set to
 * 1.
 */
package unnamed;

import cn.zhui.client2880658.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 地图定位监听接口实现
 *
 */
public final class MapLocationListener implements BDLocationListener {
	private CListMapView mapView;
	public MapLocationListener(CListMapView cListMapView){
		this.mapView=cListMapView;
	}
	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix is ignored, leaving the previous data on screen.
		if (location == null)
            return ;
        //构造定位数据  
		CListMapView.getLocationData(this.mapView).latitude = location.getLatitude();
		CListMapView.getLocationData(this.mapView).longitude = location.getLongitude();
		CListMapView.getLocationData(this.mapView).accuracy = location.getRadius();
		// 设置方向信息
		CListMapView.getLocationData(this.mapView).direction = location.getDerect();
		
        CListMapView.getLocationOverlay(this.mapView).setData(CListMapView.getLocationData(this.mapView));
        
		CListMapView.getMapView().refresh();
		// 将地图移动到当前位置
		CListMapView.getController(this.mapView).animateTo(new GeoPoint((int) (CListMapView.getLocationData(this.mapView).latitude * 1e6),
                (int) (CListMapView.getLocationData(this.mapView).longitude * 1e6)),CListMapView.getHandler(this.mapView).obtainMessage(1));

	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
