package unnamed;

import cn.zhui.client2880658.view.WeShopFriendDynamicView;

/**
 * Reloads the first page of 20 dynamic items and hands it to DynamicRefreshUpdater after 2
 * seconds.
 */
public final class DynamicRefreshTask implements Runnable {
	final WeShopFriendDynamicView view;

	public DynamicRefreshTask(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			DynamicPage page = PageLoader.loadPage(
					WeShopFriendDynamicView.getUserId(this.view), 1, 20);

			if (page.status.success) {
				WeShopFriendDynamicView.setPageIndex(this.view, page.paging.pageIndex);
				WeShopFriendDynamicView.setPageCount(this.view, page.paging.pageCount);

				// Load-more is marked finished when the returned page index equals the page count.
				if (WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView
						.getPageCount(this.view)) {
					WeShopFriendDynamicView.getLoadMoreState(this.view).isLastPage = true;
				} else {
					WeShopFriendDynamicView.getLoadMoreState(this.view).isLastPage = false;
				}

				WeShopFriendDynamicView.getHandler(this.view).postDelayed(
						new DynamicRefreshUpdater(this, page), 2000L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
