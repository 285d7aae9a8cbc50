/*
 * Replaces the view's dynamic list with a freshly loaded first page, resets the page index to 1,
 * rebinds the adapter and hides the loading indicator.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopFriendDynamicView;

final class DynamicRefreshUpdater implements Runnable {
	private DynamicRefreshTask parent;

	private DynamicPage response;

	DynamicRefreshUpdater(DynamicRefreshTask task, DynamicPage page) {
		this.parent = task;
		this.response = page;
	}

	@Override
	public final void run() {
		WeShopFriendDynamicView.setPageIndex(this.parent.view, 1);
		// The old list is emptied before the response's list becomes the view's list, so the
		// adapter is rebound to the new list object.
		WeShopFriendDynamicView.getDynamicItems(this.parent.view).clear();
		WeShopFriendDynamicView.setDynamicItems(this.parent.view, this.response.items);

		WeShopFriendDynamicView.getAdapter(this.parent.view).items = WeShopFriendDynamicView
				.getDynamicItems(this.parent.view);
		WeShopFriendDynamicView.getAdapter(this.parent.view).notifyDataSetChanged();
		WeShopFriendDynamicView.hideLoading(this.parent.view);
	}
}
