/*
 * Web view client for InnerWebView that records visited URLs in the view's back history and routes
 * link clicks through ApiClient.handleUrl. Load errors and page completion are posted to the
 * view's handler as tasks. Links to one fixed redirect host are opened in a single named app
 * package if one is installed. Other links load inline or trigger an action group lookup,
 * depending on the handling result. SSL errors cancel the load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2880658.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient {


    final InnerWebView webView;

    public InnerWebViewClient(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
                                      String description, String failingUrl) {
        // Only the description is passed on; the task runs on the handler's thread.
        webView.mHandler.post(new ReceivedErrorTask(this,
                description));
    }

    @Override
    @TargetApi(8)
    public final void onReceivedSslError(WebView view,
                                         SslErrorHandler handler, SslError error) {
        // Cancelling stops the load on any certificate error; no page is shown.
        handler.cancel();
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url,
                                             boolean isReload) {
        // A URL is pushed unless it both contains "Jump.aspx?" and starts with the configured base
        // URL. Example: base URL plus "Jump.aspx?id=1" is skipped, while the same path on another
        // host is recorded.
        if (url.indexOf("Jump.aspx?") < 0
                || !url.startsWith(ServerConfig.getBaseUrl(view.getContext(),
                ""))) {
            webView.historyback.push(new HistoryItem(url,
                    false, true));
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Clears the image block set before loading, now that the page is done.
        view.getSettings().setBlockNetworkImage(false);
        webView.OrgTitle = view.getTitle();
        // A null title becomes "", so readers of OrgTitle need no null check.
        if (webView.OrgTitle == null)
            webView.OrgTitle = "";
        webView.mHandler.post(new PageFinishedTask(this));

        // Flushes cookies to persistent storage after each finished page.
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean result = true;
        // handleUrl runs for every URL, including the redirect-host case, which ignores its
        // result.
        UrlHandleResult ha = ApiClient.handleUrl(webView.context,
                url);
        if (url.startsWith("http://redirect.simba.taobao.com")) {

            Uri uri = Uri.parse(url);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            PackageManager pManager = webView.context.getPackageManager();
            List<ResolveInfo> appList = pManager.queryIntentActivities(
                    intent, 0);
            // Only the first matching package is launched. Either way, returning false also lets
            // the web view load the URL itself.
            for (ResolveInfo resolveInfo : appList) {
                String packageName = resolveInfo.activityInfo.packageName;

                if (packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(resolveInfo.activityInfo.packageName);
                    webView.context.startActivity(intent);
                    break;
                }
            }
            return false;
        } else if (ha.loadInWebView) {
            super.shouldOverrideUrlLoading(view, url);
            result = false;
        } else if (ha.type == UrlActionType.ACTIONGROUP) {
            // ha.value must hold a decimal integer, or parseInt throws NumberFormatException out
            // of this callback. Example: "12" becomes "actionitems:12", which is handled again.
            int id = Integer.parseInt(ha.value);
            ApiClient.handleUrl(
                    webView.context, "actionitems:" + id);
        }
        // Any other result returns true, so the web view does not load the URL.
        return result;
    }
}
