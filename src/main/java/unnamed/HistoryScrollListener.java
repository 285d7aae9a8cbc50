package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2880658.view.WeShopMessageHistroyListView;

/**
 * Starts loading the next history page on a background thread when the top row is visible.
 */
public final class HistoryScrollListener implements AbsListView.OnScrollListener {
	
	private WeShopMessageHistroyListView view;

	public HistoryScrollListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		WeShopMessageHistroyListView listView = this.view;

		// Loads only while pages remain and no load is running. The loading flag is set before the
		// thread starts, so later scroll events start no second load.
		if (WeShopMessageHistroyListView.getCurrentPage(listView) < WeShopMessageHistroyListView
				.getPageCount(listView)) {			
			if (!WeShopMessageHistroyListView.isLoading(listView)) {
				if (firstVisibleItem == 0) {
					WeShopMessageHistroyListView.setLoading(listView);		
					(new Thread(WeShopMessageHistroyListView.getLoadRunnable(listView))).start();
				}
			}
		}
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
