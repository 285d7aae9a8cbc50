/*
 * Turns a click on the map's locate control into a MapLocateToggleTask posted to the map view's
 * handler, which flips location tracking on or off.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.CListMapView;

/**
 * 地图定位点击监听器类
 *
 */
public final class BaiduMapLocateClickListener implements View.OnClickListener{
	final CListMapView mapView;
	public BaiduMapLocateClickListener(CListMapView cListMapView){
		this.mapView=cListMapView;
	}
	@Override
	public final void onClick(View view) {
		CListMapView.getHandler(this.mapView).post(new MapLocateToggleTask(this));
	}

}
