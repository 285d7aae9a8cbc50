/*
 * Background load of one grid page: fetches data for the grid's query and page index and stores it
 * on the grid view. It then either starts the refresh or posts an error to the grid's handler.
 * Listeners start it on new threads.
 */
package unnamed;

import cn.zhui.client2880658.view.CListGridView;

/**
 * 网格加载任务类
 * 网格视图的数据加载Runnable类
 */
public final class GridLoadTask implements Runnable {

	final CListGridView gridView;
	public GridLoadTask(CListGridView cListGridView){
		this.gridView = cListGridView;
	}
	@Override
	public final void run() {
		// Marked as loading first; the catch below clears the flag when the call throws.
		CListGridView.setLoading(this.gridView, true);
		try {
			//通过API根据页号来获取指定的数据
			CListGridView.setPageData(this.gridView, ApiClient.loadGrid(CListGridView.getActivity(this.gridView), CListGridView.getQuery(this.gridView), "", CListGridView.getPageIndex(this.gridView), 0, CListGridView.getLoadOption(this.gridView)));
			// Reached only when the call returned, so a thrown load leaves the first-load flag
			// unchanged.
			CListGridView.setFirstLoad(this.gridView, false);
			//如果不成功，则在界面UI线程中显示错误提示
			if (!CListGridView.getPageData(gridView).result.success) {
				final LoadResult res = CListGridView.getPageData(this.gridView).result;
				final String title = CListGridView.getPageData(gridView).result.message;
				CListGridView.getHandler(this.gridView).post(new GridResultPoster(this, res, title));
			}else{
				//如果成功，则转入数据刷新处理任务
				CListGridView.refreshGrid(this.gridView);
			}
		} catch (Exception e) {
			//如果抛出异常，则关闭进度条，并在界面UI线程中显示错误提示
			CListGridView.getProgressDialog(this.gridView).dismiss();
			CListGridView.setLoading(this.gridView, false);
			// The error dialog is posted to the grid's handler rather than built on this thread.
			CListGridView.getHandler(this.gridView).post(new ErrorDialogTask(this, e));
		}
	}

}
