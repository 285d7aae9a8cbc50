/*
 * Runnable that ModulePageLoader posts to the main handler when a load result reports failure.
 * When run, it passes that result and the page's activity to the page view's showResult, on the
 * handler's thread.
 */
package unnamed;

import cn.zhui.client2880658.view.ModulePageView;

final class ModulePageResultRunnable implements Runnable
{

    /**
     * ModulePageResultRunnable Constructor
     *
     * @param task
     *            ModulePageLoader
     * @param result
     *            LoadResult
     */
    ModulePageResultRunnable(ModulePageLoader task, LoadResult result)
    {
        task_ = task;
        result_ = result;
    }

    /**
     * 界面响应
     */
    @Override
    public final void run()
    {
        task_.pageView_.showResult(ModulePageView.getActivity(task_.pageView_),result_);
    }

    /**
     * 模板页面数据加载结果
     */
    private LoadResult result_;

    /**
     * 页面加载处理
     */
    private ModulePageLoader task_;
}
