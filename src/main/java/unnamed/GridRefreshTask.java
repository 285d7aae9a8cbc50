/*
 * Applies a loaded grid page to the grid view. It optionally empties the feed and image lists,
 * updates or shows the header, and appends the page's feeds, or its images if it has no feeds. It
 * then binds an adapter: a fresh one for page 1, while later pages refresh the existing one.
 * Finally it clears the loading flag, tells the activity the page loaded and dismisses the
 * progress dialog.
 */
package unnamed;

import cn.zhui.client2880658.view.CListGridView;

import java.util.ArrayList;

/**
 * 网格刷新任务类
 * 网格视图的数据刷新Runnable类
 */
public final class GridRefreshTask implements Runnable {

	private CListGridView gridView;
	public GridRefreshTask(CListGridView cListGridView){
		this.gridView = cListGridView;
	}
	@Override
	@SuppressWarnings("unchecked")
	public final void run() {
		// 需要时先清空两个数据容器
		if (CListGridView.needsClear(this.gridView)) {
			CListGridView.getFeedItems(this.gridView).clear();
			CListGridView.getImageItems(this.gridView).clear();
		}
		// 容器中已有数据时更新头部，否则初始化头部
		if (CListGridView.getFeedItems(this.gridView).size() > 0
				|| CListGridView.getImageItems(this.gridView).size() > 0) {
			CListGridView.updateHeader(this.gridView, CListGridView.getPageData(gridView).header);
		} else {
			this.gridView.showHeader(CListGridView.getPageData(gridView).header);
		}
		// Feeds take precedence: images are appended only when the page carries no feeds.
		if (CListGridView.getPageData(gridView).feeds.size() > 0) {
			for (FeedItem item : (ArrayList<FeedItem>)CListGridView.getPageData(gridView).feeds) {
				CListGridView.getFeedItems(this.gridView).add(item);
			}
			//将新拉取的数据更新到适配器中，然后刷新界面视图
			if (CListGridView.getPageIndex(this.gridView) > 1) {
				GridItemAdapter itemAdapter;
				try {
					// Points the bound adapter at the current list and notifies it; any exception
					// here is ignored.
					itemAdapter = (GridItemAdapter) CListGridView.getGridView(this.gridView).getAdapter();
					itemAdapter.items = CListGridView.getFeedItems(this.gridView);
					itemAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGridView.getGridView(this.gridView).setAdapter(new GridItemAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
			}
		} else if (CListGridView.getPageData(gridView).images.size() > 0) {
			for (ImageItem imageItem : (ArrayList<ImageItem>)CListGridView.getPageData(gridView).images) {
				CListGridView.getImageItems(this.gridView).add(imageItem);
			}
			//将图片容器中新拉取的数据，更新到适配器中，然后刷新界面视图
			if (CListGridView.getPageIndex(this.gridView) > 1) {
				GridImageAdapter imageAdapter;
				try {
					imageAdapter = (GridImageAdapter) CListGridView.getGridView(this.gridView).getAdapter();
					imageAdapter.images = CListGridView.getImageItems(this.gridView);
					imageAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGridView.getGridView(this.gridView).setAdapter(new GridImageAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
			}
		}
		// These run on every path, including a page with neither feeds nor images.
		CListGridView.setLoading(this.gridView, false);
		CListGridView.getActivity(this.gridView).onPageLoaded(CListGridView.getPageData(gridView));
		// 关闭加载进度框
		CListGridView.getProgressDialog(this.gridView).dismiss();
	}

}
