/*
 * Runnable that PersonDetailLoader posts to the page handler when the load result reports failure.
 * When run, it passes that result with the page's activity to the page view's showResult, on the
 * handler's thread.
 */
package unnamed;

import cn.zhui.client2880658.view.PersonDetailPageView;

final class PersonDetailResultRunnable implements Runnable
{

    /**
     * PersonDetailResultRunnable Constructor
     *
     * @param task
     *            PersonDetailLoader
     * @param result
     *            LoadResult
     */
    PersonDetailResultRunnable(PersonDetailLoader task, LoadResult result)
    {
        task_ = task;
        result_ = result;
    }

    /**
     * 运行
     */
    @Override
    public final void run()
    {
        task_.pageView_.showResult(PersonDetailPageView.getActivity(task_.pageView_), result_);
    }

    /**
     * 页面信息加载结果
     */
    private LoadResult result_;

    /**
     * 页面加载处理
     */
    private PersonDetailLoader task_;
}
