/*
 * Starts a background load of another page of message history when the list's top row is visible,
 * but only while pages remain and no load is running.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2880658.view.WeShopMessageHistoryListView;

public final class HistoryScrollListener implements AbsListView.OnScrollListener {
	
	private WeShopMessageHistoryListView view;

	public HistoryScrollListener(WeShopMessageHistoryListView view) {
		this.view = view;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		WeShopMessageHistoryListView listView = this.view;

		if (WeShopMessageHistoryListView.getCurrentPage(listView) < WeShopMessageHistoryListView
				.getPageCount(listView)) {			
			if (!WeShopMessageHistoryListView.isLoading(listView)) {
				if (firstVisibleItem == 0) {
					// Setting the loading flag before the thread starts stops later scroll
					// callbacks at the top from starting a second load.
					WeShopMessageHistoryListView.setLoading(listView);		
					(new Thread(WeShopMessageHistoryListView.getLoadRunnable(listView))).start();
				}
			}
		}
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
