/*
 * A second ReloadAction for the page view; onReload calls ModulePageView.reload exactly as
 * ModulePageReloadListener does.
 */
package unnamed;

import cn.zhui.client2880658.view.ModulePageView;

public final class ModulePageRetryListener implements ReloadAction
{

    /**
     * @param pageView 模板页面控件
     */
    public ModulePageRetryListener(ModulePageView pageView)
    {
        pageView_ = pageView;
    }

    /**
     * @see ReloadAction#onReload()
     */
    @Override
    public final void onReload()
    {
        ModulePageView.reload(pageView_);
    }

    /**
     * 模板页面活动界面
     */
    private ModulePageView pageView_;
}
