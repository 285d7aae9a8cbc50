/*
 * Reloads the first page of up to 20 dynamic items for the view's user. On success it stores the
 * server's page index and count and schedules DynamicRefreshUpdater on the view's handler two
 * seconds later. A failed status shows the server's message, and an exception shows the
 * network-error text.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopFriendDynamicView;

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

				// On a single-page result, for example index 1 of count 1, the load-more state is
				// marked as being at the last page.
				if (WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView
						.getPageCount(this.view)) {
					WeShopFriendDynamicView.getLoadMoreState(this.view).isLastPage = true;
				} else {
					WeShopFriendDynamicView.getLoadMoreState(this.view).isLastPage = false;
				}

				WeShopFriendDynamicView.getHandler(this.view).postDelayed(
						new DynamicRefreshUpdater(this, page), 2000L);
			} else {
				fail(page.status.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			fail(this.view.getContext().getString(R.string.message_network_error));
		}
	}

	/** A failed load hides the spinner and says why; the list stays as it was. */
	private void fail(String message) {
		WeShopFriendDynamicView.getHandler(this.view).post(() -> {
			WeShopFriendDynamicView.hideLoading(this.view);
			Toast.makeText(this.view.getContext(), message, Toast.LENGTH_SHORT).show();
		});
	}
}
