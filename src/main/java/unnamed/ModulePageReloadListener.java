/*
 * Adapts ReloadAction to the page view: each onReload calls ModulePageView.reload on the stored
 * page view, and nothing else.
 */
package unnamed;

import cn.zhui.client2880658.view.ModulePageView;

public final class ModulePageReloadListener implements ReloadAction
{

    /**
     * @param pageView 模板页面控件
     */
    public ModulePageReloadListener(ModulePageView pageView)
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
