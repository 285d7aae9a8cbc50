/*
 * Starts loading the next list page when the list is scrolled to its last row. It fires at most
 * once per scroll position, only while more pages remain and no load is running.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.CListView;

/**
 * 列表滚动侦听器
 *
 */
public final class ListScrollListener implements ScrollListener {
	private CListView listView;
	
	public ListScrollListener(CListView cListView){
		this.listView = cListView;
	}
	@Override
	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		   // 判断是否已滚动到最后一项：第一个可见的项+可见的项数=总共的项数
		   if ((visibleItemCount < totalItemCount)
		     && ((firstVisibleItem + visibleItemCount) == totalItemCount)) {
		    // 同一位置只申请一次下一页的加载
		    if (firstVisibleItem != CListView.getLastFirstVisible(this.listView)) {
		     CListView.setLastFirstVisible(this.listView, firstVisibleItem);
		     if ((CListView.getPageIndex(this.listView) < CListView.getPageCount(this.listView))
		       && (!CListView.isLoading(this.listView))) {
		      CListView.setRefresh(this.listView, false);
		      CListView.beforeLoadMore(this.listView);
		      CListView.getLoadingView(this.listView).setVisibility(View.VISIBLE);
		      // 如果有下页，则加载下页的内容
		      new Thread(CListView.getLoadTask(this.listView)).start();
		     }
		    }
		   }
	}

}
