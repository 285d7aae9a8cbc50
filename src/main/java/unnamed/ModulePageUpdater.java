/*
 * Applies the loaded page data to the screen. Non-empty HTML swaps in the web view and loads the
 * markup there. Otherwise the native content view is shown, given its background colour and image,
 * and drawn by the renderer. Both paths end by refreshing the page view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.ModulePageView;

public final class ModulePageUpdater implements Runnable
{

    /**
     * @param pageView 模板页面控件
     */
    public ModulePageUpdater(ModulePageView pageView)
    {
        pageView_ = pageView;
    }

    /**
     * 更新界面
     */
    @Override
    public final void run()
    {
        // 显示请求返回的页面
        if (!ModulePageView.getPageData(pageView_).html.equals(""))
        {
            // Only one of the two views is visible at a time; in this branch the loading flag
            // stays set, and ModulePageWebViewClient.onPageFinished clears it.
            ModulePageView.getContentView(pageView_).setVisibility(View.GONE);
            ModulePageView.getHtmlView(pageView_).setVisibility(View.VISIBLE);
            ModulePageView.getHtmlView(pageView_).loadDataWithBaseURL(ServerConfig.getBaseUrl(ModulePageView.getActivity(pageView_), ""), ModulePageView.getPageData(pageView_).html, "text/html", "utf-8", "");
        }
        else
        {
            ModulePageView.getHtmlView(pageView_).setVisibility(View.GONE);
            ModulePageView.getContentView(pageView_).setVisibility(View.VISIBLE);

            // 设置背景色
            if (ModulePageView.getPageData(pageView_).backgroundColor != 0)
            {
                // A colour value of 0 counts as unset, so a fully transparent colour is never
                // applied.
                ModulePageView.getContentView(pageView_).setBackgroundColor(ModulePageView.getPageData(pageView_).backgroundColor);
            }

            // 设置背景图片
            if (ModulePageView.getPageData(pageView_).backgroundUrl != null && !ModulePageView.getPageData(pageView_).backgroundUrl.equals(""))
            {
                // A null or an empty URL both skip the background image request.
                new BackgroundImageLoader(ModulePageView.getActivity(pageView_),
                        ModulePageView.getContentView(pageView_),
                        ModulePageView.getPageData(pageView_).backgroundUrl).execute();
            }

            // 渲染页面
            ModulePageView.getRenderer(pageView_).render(ModulePageView.getPageData(pageView_), ModulePageView.getActivity(pageView_));
            ModulePageView.setLoading(pageView_, false);
        }
        ModulePageView.refresh(pageView_);
    }

    /**
     * 模板页面控件
     */
    private ModulePageView pageView_;
}
