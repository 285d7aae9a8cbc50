/*
 * Adapts the RefreshCallback interface to the page view: every onRefresh calls
 * ModulePageView.refresh with the stored page view.
 */
package unnamed;

import cn.zhui.client2880658.view.ModulePageView;

public final class ModulePageRefreshListener implements RefreshCallback
{

    /**
     * @param pageView 模板页面控件
     */
    public ModulePageRefreshListener(ModulePageView pageView)
    {
        pageView_ = pageView;
    }

    /**
     * @see RefreshCallback#onRefresh()
     */
    @Override
    public final void onRefresh()
    {
        ModulePageView.refresh(pageView_);
    }

    /**
     * 模板页面控件
     */
    private ModulePageView pageView_;
}
