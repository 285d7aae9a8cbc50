package unnamed;

import cn.zhui.client2880658.MyApplication;
import cn.zhui.client2880658.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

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
		// Details load only when the container exists and the option is on. Comments load on their
		// own unless globally disabled.
		if(WeShopDetailPageView.getDetailContainer(pageView) != null && data.options.detailEnabled) {
			WeShopDetailPageView.setDetailLoadTask(pageView, new DetailInfoLoadTask(WeShopDetailPageView.getActivity(pageView), WeShopDetailPageView.getDetailContainer(pageView), null, data.detailParam));
			
			// On API 11+ each task gets its own new pool, so it does not queue behind other
			// AsyncTasks. Older versions only offer execute().
			if(android.os.Build.VERSION.SDK_INT >= 11)
				WeShopDetailPageView.getDetailLoadTask(pageView).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()));
			else
				WeShopDetailPageView.getDetailLoadTask(pageView).execute();
		}
		if(!MyApplication.commentsDisabled) {
			WeShopDetailPageView.setCommentLoadTask(pageView, new DetailCommentLoadTask(WeShopDetailPageView.getActivity(pageView)));
			
			if(android.os.Build.VERSION.SDK_INT >= 11)
				WeShopDetailPageView.getCommentLoadTask(pageView).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()));
			else
				WeShopDetailPageView.getCommentLoadTask(pageView).execute();
		}
	}
}
