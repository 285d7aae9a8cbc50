/*
 * Sets up the map once page data is loaded. It centres the map on the first feed item's
 * coordinates at zoom 14, builds a marker overlay from all feeds and adds its items. It then
 * attaches a hidden pop view for marker labels.
 */
package unnamed;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 地图初始化Runnable类
 *
 */
public final class MapInitTask implements Runnable{
	private CListMapView mapView;
	public MapInitTask(CListMapView cListMapView){
		this.mapView=cListMapView;
	}
	@Override
	public final void run() {
		// 以第一项的经纬度作为地图中心点
		GeoPoint centerPoint = new GeoPoint((int) (1000000.0D * Double
				.parseDouble(((FeedItem) CListMapView.getPageData(this.mapView).feeds.get(0)).detail.mapItem.latitude)),
				(int) (1000000.0D * Double.parseDouble(((FeedItem) CListMapView.getPageData(this.mapView).feeds.get(0)).detail.mapItem.longitude)));
		// 设置缩放级别和地图中心点
		CListMapView.getController(this.mapView).setZoom(14);
		CListMapView.getController(this.mapView).setCenter(centerPoint);
		CListMapView.getController(this.mapView).enableClick(true);
		//设置启用内置的缩放控件
		CListMapView.getMapView().setBuiltInZoomControls(true);
		//创建标注图标
		Drawable marker = mapView.getResources().getDrawable(R.drawable.map_icon);
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());
		//创建标注图层实例
		CListMapView.setOverlay(this.mapView, new MapItemOverlay(this.mapView,marker,
				CListMapView.getPageData(this.mapView).feeds, CListMapView.getMapView()));
		//将标注图层添加到mapview
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.mapView));
		//添加layer上的全部标注信息
		CListMapView.getOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
		//更新mapview中的显示，重新draw各个层对象
		CListMapView.getMapView().refresh();
		//实例化地图浮层
		CListMapView.setPopView(CListMapView.getActivity(this.mapView).getLayoutInflater().inflate(R.layout.map_popview, null));
		// The pop view starts with no geo point; MapItemOverlay re-lays it at a marker's point
		// when one is tapped.
		CListMapView.getMapView().addView(CListMapView.getPopView(), new MapView.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 
				null, 0));
		//不显示popview
		CListMapView.getPopView().setVisibility(View.GONE);
	}

}
