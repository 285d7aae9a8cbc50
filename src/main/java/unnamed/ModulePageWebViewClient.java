/*
 * Drives the web view of a module page. It logs page starts, cancels loads that hit SSL errors,
 * and on finish allows images, shows the view, clears the page's loading flag and syncs cookies.
 * Link taps are routed away from the WebView unless ApiClient says to load them there.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2880658.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient
{

    /**
     * @param pageView
     *            模板页面控件
     */
    public ModulePageWebViewClient(ModulePageView pageView)
    {
        pageView_ = pageView;
    }

    /**
     * 网页开始加载处理
     *
     * @param webView
     *            WebView
     * @param url
     *            String
     * @param favicon
     *            Bitmap
     */
    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon)
    {
        ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
    }

    /**
     * SSL证书错误处理
     *
     * @param webView
     *            WebView
     * @param handler
     *            SslErrorHandler
     * @param error
     *            SslError
     */
    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
    {
        // Cancelling the handler stops the load on any SSL error; nothing is shown to the user
        // here.
        handler.cancel();
    }

    /**
     * 网页加载完成
     *
     * @param view
     *            WebView
     * @param url
     *            String
     */
    @Override
    public final void onPageFinished(WebView view, String url)
    {
        ApiClient.log("ZhuiDebug", "onPageFinished");
        // 页面加载完成处理
        super.onPageFinished(view, url);
        // Network images are allowed and loaded automatically once the page has finished.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);

        view.setVisibility(View.VISIBLE);
        // Clearing the flag here ends the loading state for the HTML path of ModulePageUpdater.
        ModulePageView.setLoading(pageView_,false);
        // CookieSyncManager.sync copies the in-memory cookies to persistent storage.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 网页链接单击事件处理
     *
     * @param view
     *            WebView
     * @param url
     *            链接地址
     * @return bool
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Returning true keeps the WebView from loading the URL; only the loadInWebView case sets
        // false.
        boolean ret = true;
        // Mail, map and phone links open in whichever app handles ACTION_VIEW for them.
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ModulePageView.getActivity(pageView_).startActivity(intent);
        }
        else
        {
            UrlHandleResult result = ApiClient.handleUrl(ModulePageView.getActivity(pageView_), url);
            if (result.loadInWebView)
            {
                // When ApiClient says the URL loads in the WebView, false lets WebView load it.
                super.shouldOverrideUrlLoading(view, url);
                ret = false;
            }
            else if(result.type == UrlActionType.ACTIONGROUP)
            {
                // For an action group, the result value is an integer id that is dispatched again
                // as a new URL: a value of "12" becomes "actionitems:12".
                int groupId = Integer.parseInt(result.value);
                ApiClient.handleUrl(ModulePageView.getActivity(pageView_), "actionitems:" + groupId);
            }
        }
        return ret;
    }

    /**
     * 模板页面控件
     */
    private ModulePageView pageView_;
}
