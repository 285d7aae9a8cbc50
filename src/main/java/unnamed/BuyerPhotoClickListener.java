/*
 * Builds a navigation action that carries the photo's uid as hpUid, the parameter the home-page
 * request reads, and runs it from the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopDetailPageView;

/**网格图片点击监听器
 */
final class BuyerPhotoClickListener implements View.OnClickListener {
	/**
	 * The adapter is kept only so its detail view's activity can be reached when the photo is
	 * tapped.
	 */
	private ImageGridAdapter adapter;
	private PhotoItem image;
	
	BuyerPhotoClickListener(ImageGridAdapter adapter, PhotoItem image) {
		this.adapter = adapter;
		this.image = image;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		
		// Action 200009 with the photo's uid appended unencoded as hpUid.
		actionItem.type = 200009;
		actionItem.actionParam = "&hpUid=" + image.uid;
		ActionHandler.handleAction(WeShopDetailPageView.getActivity(adapter.detailView), actionItem, null);
	}
}
