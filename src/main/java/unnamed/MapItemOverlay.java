/*
 * Marker layer for the map's feed items. The constructor turns each item's coordinates into a
 * point and an overlay item, and taps run a two-step flow shared through the map view's tapped
 * index. The first tap on a marker moves the pop view to it and shows its title, and a second tap
 * on the same marker runs that item's action. A tap elsewhere hides the pop view.
 */
package unnamed;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2880658.MapCardActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * 地图标注层（标注和图表）类
 * 处理地图点击
 *
 */
public final class MapItemOverlay extends ItemizedOverlay {

	private CListMapView mapView;
	private ArrayList items;
	/**
	 * One slot per feed item; slots for items with an empty latitude or longitude stay null.
	 */
	private GeoPoint[] points;
	private TextView label;
	
	public MapItemOverlay(CListMapView cListMapView, Drawable defaultMarker,
			ArrayList items, MapView mapView) {
		super(defaultMarker, mapView);
		this.mapView=cListMapView;
		this.items = items;
		this.points = new GeoPoint[this.items.size()];
		for (int i = 0; i < this.points.length; ++i) {
			// Such items get no overlay item, so only items with both coordinates are added to the
			// map view's list.
			if ((((FeedItem)this.items.get(i)).detail.mapItem.latitude.equals("")) || (((FeedItem)this.items.get(i)).detail.mapItem.longitude.equals(""))) {
				continue;
			}
			this.points[i] = new GeoPoint((int)(1000000.0d * Double
					.parseDouble(((FeedItem)this.items.get(i)).detail.mapItem.latitude)), (int)(1000000.0d * Double
							.parseDouble(((FeedItem)this.items.get(i)).detail.mapItem.longitude)));
			CListMapView.getOverlayItems(cListMapView).add(
					new OverlayItem(points[i], "", ""));
		}
	}
	
	@Override
	protected final boolean onTap(int index) {
		// Example: tapping marker 2 with the stored index at -1 shows its label and stores 2;
		// tapping 2 again takes this branch and runs the action.
		if(CListMapView.getTappedIndex(this.mapView) == index)
		{
			//用户点击了气泡
			FeedItem feed = (FeedItem)this.items.get(CListMapView.getTappedIndex(this.mapView));
			//判断是否有操作项，如果有则选取一个操作进行处理
			if (feed.actions == null || feed.actions.size() <= 0)
				return true;

			// 默认取第一个操作项，若有标记为默认的操作项则取该项
			ActionItem item = (ActionItem) feed.actions.get(0);
			for (int i = 0; i < feed.actions.size(); i++){
				if (((ActionItem) feed.actions.get(i)).isDefault) {
					item = (ActionItem) feed.actions.get(i);
					break;
				}
			}
			if (item == null)
				return true;
			
			//重置上次点击的标注位置
			CListMapView.setTappedIndex(this.mapView, -1);
			
			// Type 16 opens MapCardActivity with the item's map data instead of going through
			// ActionHandler; the intent carries FLAG_ACTIVITY_NEW_TASK.
			if(item.type == 16) {
                Intent intent = new Intent(CListMapView.getActivity(this.mapView), MapCardActivity.class);
                intent.putExtra("isExtends", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                
                Bundle bundle = new Bundle();
                bundle.putSerializable("mapitem", feed.detail.mapItem);
                intent.putExtras(bundle);
                
                CListMapView.getActivity(this.mapView).startActivity(intent);
                return true;
            }
			
			ActionHandler.handleAction(CListMapView.getActivity(this.mapView),item, null);
			return true;
		} else {
			// The point comes from the overlay item list and the title below from the feed list,
			// both read at this index.
			GeoPoint point = ((OverlayItem)CListMapView.getOverlayItems(this.mapView).get(index)).getPoint();
			//设置mapview浮层位置,重新绘制浮层
			CListMapView.getMapView().updateViewLayout(
					CListMapView.getPopView(),
					new MapView.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, point,
							1));
			
			CListMapView.getPopView().setVisibility(View.VISIBLE);
			label = (TextView) CListMapView.getPopView().findViewById(
					R.id.btm_ction_text);
			// 显示标签文字
			label.setText(((FeedItem)items.get(index)).detail.mapItem.title);
			//更新上一次点击的标注位置
			CListMapView.setTappedIndex(this.mapView, index);
			return true;
		}
	}

	@Override
	public boolean onTap(GeoPoint pt, MapView mapView) {
		// Hidden first; if the tap lands on a marker, super calls onTap(int), which may show it
		// again.
		CListMapView.getPopView().setVisibility(View.GONE);
		boolean onMarker = super.onTap(pt, mapView);
		// A tap off the markers forgets the last tapped one, so its next tap shows the label again.
		if (!onMarker)
			CListMapView.setTappedIndex(this.mapView, -1);
		return onMarker;
	}

}
