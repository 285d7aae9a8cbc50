/*
 * Flips the map view's locating flag and applies the new state. Turning on starts the location
 * client if needed, adds the location overlay, requests a fix, enables the compass and shows the
 * "on" icon. Turning off stops the client if it is running, disables the compass and shows the
 * "off" icon.
 */
package unnamed;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.CListMapView;

final class MapLocateToggleTask implements Runnable{
        private BaiduMapLocateClickListener handler;   
        MapLocateToggleTask(BaiduMapLocateClickListener handler){
        	this.handler = handler;
        }
		@Override
		public final void run() {
			//切换定位状态
			CListMapView.setLocating(handler.mapView, 
					!CListMapView.isLocating(handler.mapView));
			// Tests the value just written, so the branch follows the new state.
			if(CListMapView.isLocating(handler.mapView))
			{
				//开启定位
				if(!CListMapView.getLocationClient(handler.mapView).isStarted())
					CListMapView.getLocationClient(handler.mapView).start();
				//地图上的定位标志
				CListMapView.addLocationOverlay(handler.mapView);  
				//请求定位
				CListMapView.getLocationClient(handler.mapView).requestLocation();
				//使能指南针
				CListMapView.getLocationOverlay(handler.mapView).enableCompass();
				//设置定位按钮的对应图标
				CListMapView.getLocateButton(handler.mapView).setBackgroundResource(R.drawable.ic_map_loc_on);
				
			}	
			else{
				//关闭定位
				if(CListMapView.getLocationClient(handler.mapView).isStarted())
					CListMapView.getLocationClient(handler.mapView).stop();
				//关闭指南针
				CListMapView.getLocationOverlay(handler.mapView).disableCompass();
				//设置定位按钮的对应图标
				CListMapView.getLocateButton(handler.mapView).setBackgroundResource(R.drawable.ic_map_loc_off);
			}
		}
}
