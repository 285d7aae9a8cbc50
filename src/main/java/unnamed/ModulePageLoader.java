package unnamed;

import cn.zhui.client2880658.view.ModulePageView;

/**
 * Loads page data off the UI thread; every UI result is posted to a handler.
 */
public final class ModulePageLoader implements Runnable
{

    /**
     * ModulePageLoader Constructor
     *
     * @param pageView
     *            ModulePageView
     */
    public ModulePageLoader(ModulePageView pageView)
    {
        pageView_ = pageView;
    }

    /**
     * 加载页面数据
     */
    @Override
    public final void run()
    {
        try
        {
            // While a load is running, a second run does nothing. The flag stays set here and is
            // cleared later by the UI side.
            if (!ModulePageView.isLoading(pageView_))
            {
                ModulePageView.setLoading(pageView_,true);
                // Load Data
                ModulePageView.setResult(pageView_,ApiClient.loadPage(ModulePageView.getActivity(pageView_),
                        ModulePageView.getPageUrl(pageView_),
                        ModulePageView.getPageParams(pageView_)));
                // The result is read back from the page data after setResult, not from the value
                // passed in.
                if (!ModulePageView.getPageData(pageView_).result.success)
                {
                    LoadResult result = ModulePageView.getPageData(pageView_).result;
                    ModulePageView.getMainHandler(pageView_).post(new ModulePageResultRunnable(this, result));
                } else
                {
                    // On success no dialog is posted: loading completes and the progress dialog is
                    // dismissed.
                    ModulePageView.onLoadComplete(pageView_);
                    ModulePageView.getProgressDialog(pageView_).dismiss();
                }
            }
        } catch (Exception e)
        {
            // Any exception clears the flag so a retry can run, then posts a retry-or-exit dialog
            // through the error handler.
            e.printStackTrace();
            ModulePageView.setLoading(pageView_,false);
            ModulePageView.getProgressDialog(pageView_).dismiss();
            ModulePageView.getErrorHandler(pageView_).post(new ModulePageErrorDialog(this, e));
        }
    }

    /**
     * 模板页面控件
     */
    final ModulePageView pageView_;
}
