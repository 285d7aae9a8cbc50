/*
 * Appends a freshly loaded page to the view's dynamic list, points the adapter at that list,
 * redraws it and hides the loading indicator.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopFriendDynamicView;

final class DynamicLoadMoreUpdater implements Runnable {
	private DynamicLoadMoreTask parent;

	private DynamicPage response;

	DynamicLoadMoreUpdater(DynamicLoadMoreTask task, DynamicPage page) {
		this.parent = task;
		this.response = page;
	}

	@Override
	public final void run() {
		// An empty page adds nothing, but the adapter is still refreshed and the spinner hidden.
		if (this.response.items.size() > 0) {
			WeShopFriendDynamicView.getDynamicItems(this.parent.view).addAll(this.response.items);
		}

		WeShopFriendDynamicView.getAdapter(this.parent.view).items = WeShopFriendDynamicView
				.getDynamicItems(this.parent.view);
		WeShopFriendDynamicView.getAdapter(this.parent.view).notifyDataSetChanged();
		WeShopFriendDynamicView.hideLoading(this.parent.view);
	}

}
