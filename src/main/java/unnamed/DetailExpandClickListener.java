/*
 * Handles a click that either expands the detail page's collapsed panel or, once the panel is
 * open, sends a buy action with the selected SKU and quantity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopDetailPageView;

/**
 * 点击展开或购买监听器
 */
public final class DetailExpandClickListener implements View.OnClickListener {

	public DetailExpandClickListener(final WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	private WeShopDetailPageView detailView;

	@Override
	public final void onClick(View v) {
		if (WeShopDetailPageView.isCollapsed(this.detailView)) {
			// 展开
			WeShopDetailPageView.getExpandPanel(this.detailView).setVisibility(View.VISIBLE);
			// setRotation exists only from Honeycomb on, so older devices show the panel without
			// turning the arrow.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getArrowView(this.detailView).setRotation(180);
			}
			
			ScrollAnimTask expandTask = new ScrollAnimTask(this.detailView);
			// ScrollAnimTask receives the panel's measured height, made non-negative, together
			// with 15.
			expandTask.execute(new Integer[]{Math.abs(WeShopDetailPageView.getExpandPanel(this.detailView).getHeight()), 15});
		} else {
			// 购买
			if (!DisplayUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.detailView))) {
				// Without a network connection the buy click does nothing.
				return;
			}
			
			// Example: an actionParam of "id=3", SKU 7 and a picker value of 2 give
			// "id=3&SkuID=7&BuyCount=2".
			String params = WeShopDetailPageView.getActionItem(this.detailView).actionParam + 
					"&SkuID=" + WeShopDetailPageView.getSkuId(this.detailView) + 
					"&BuyCount=" + WeShopDetailPageView.getNumberPicker(this.detailView).getValue();
			
			ActionItem action = new ActionItem();
			action.type = 230;
			action.actionParam = params;
			
			ActionHandler.handleAction(WeShopDetailPageView.getActivity(this.detailView), action, null);
		}
	}
}
