/*
 * Fetches the next page of up to 20 dynamic items for the view's user, using the view's current
 * page index. On success it copies the server's page index and count into the view and drops
 * photo-less type 4 items. It then schedules DynamicLoadMoreUpdater on the view's handler two
 * seconds later. A failed status or any exception steps the page index back by one, hides the
 * spinner and shows a toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopFriendDynamicView;

public final class DynamicLoadMoreTask implements Runnable {
	final WeShopFriendDynamicView view;

	public DynamicLoadMoreTask(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			DynamicPage page = PageLoader.loadPage(
					WeShopFriendDynamicView.getUserId(this.view),
					WeShopFriendDynamicView.getPageIndex(this.view), 20);

			if (page.status.success) {
				WeShopFriendDynamicView.setPageIndex(this.view, page.paging.pageIndex);
				WeShopFriendDynamicView.setPageCount(this.view, page.paging.pageCount);

				// The last-page flag follows the server's paging, for example index 3 of count 3
				// sets it and 2 of 3 clears it.
				if (WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView
						.getPageCount(this.view)) {
					WeShopFriendDynamicView.getLoadMoreState(this.view).isLastPage = true;
				} else {
					WeShopFriendDynamicView.getLoadMoreState(this.view).isLastPage = false;
				}

				// After a removal, k-- keeps k on the item that slid into the freed slot, so two
				// adjacent photo-less items are both removed.
				for (int k = 0; k < page.items.size(); k++) {
					if (((DynamicItem) page.items.get(k)).type == 4) {
						if (((DynamicItem) page.items.get(k)).detail.photo == null) {
							page.items.remove(k);
							k--;
						}
					}
				}

				WeShopFriendDynamicView.getHandler(this.view).postDelayed(
						new DynamicLoadMoreUpdater(this, page), 2000L);
			} else {
				fail(page.status.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			fail(this.view.getContext().getString(R.string.message_network_error));
		}
	}

	/** A failed load puts its page back, hides the spinner and says why. */
	private void fail(String message) {
		// The page step-back, spinner and toast all run as one handler post, so they happen
		// together on the handler's thread.
		WeShopFriendDynamicView.getHandler(this.view).post(() -> {
			WeShopFriendDynamicView.setPageIndex(this.view, WeShopFriendDynamicView.getPageIndex(this.view) - 1);
			WeShopFriendDynamicView.hideLoading(this.view);
			Toast.makeText(this.view.getContext(), message, Toast.LENGTH_SHORT).show();
		});
	}
}
