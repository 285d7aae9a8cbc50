/*
 * On refresh, starts the detail-content load and the comment load for the detail page as separate
 * async tasks. Each task is stored on the page view before it runs.
 */
package unnamed;

import cn.zhui.client2880658.MyApplication;
import cn.zhui.client2880658.view.WeShopDetailPageView;

import android.os.AsyncTask;

/**详情内容及评论内容加载监听器
 */
public final class DetailPageLoader implements RefreshCallback {
	private WeShopDetailPageView pageView;
	private DetailPageData data;
	
	public DetailPageLoader(WeShopDetailPageView pageView, DetailPageData data) {
		this.pageView = pageView;
		this.data = data;
	}
	
	/**启动对详情内容及评论内容的加载
	 */
	@Override
	public final void onRefresh() {
		// The detail load runs only when the page has a detail container and the options enable
		// it; otherwise it is skipped and the comment load below still proceeds.
		if(WeShopDetailPageView.getDetailContainer(pageView) != null && data.options.detailEnabled) {
			WeShopDetailPageView.setDetailLoadTask(pageView, new DetailInfoLoadTask(WeShopDetailPageView.getActivity(pageView), WeShopDetailPageView.getDetailContainer(pageView), null, data.detailParam));
			
			// On API 11+ the task runs on the shared thread pool, so it does not queue behind other
			// AsyncTasks. Older versions only offer execute().
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getDetailLoadTask(pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				WeShopDetailPageView.getDetailLoadTask(pageView).execute();
		}
		// Comment loading depends only on the application-wide flag, whether or not the detail
		// load ran, so on newer versions both tasks can run at once on the pool.
		if(!MyApplication.commentsDisabled) {
			WeShopDetailPageView.setCommentLoadTask(pageView, new DetailCommentLoadTask(WeShopDetailPageView.getActivity(pageView)));
			
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getCommentLoadTask(pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				WeShopDetailPageView.getCommentLoadTask(pageView).execute();
		}
	}
}
