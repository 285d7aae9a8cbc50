/*
 * Web view client for the shop detail page. It reports load errors as a toast through the view's
 * UI handler, cancels pages with SSL errors, enables network images and syncs cookies when a page
 * finishes. It sends each link to the web view, to one particular installed app, or to an in-app
 * action.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2880658.view.WeShopAroundDetailView;

public final class AroundDetailWebViewClient extends WebViewClient {
    final WeShopAroundDetailView view;

    public AroundDetailWebViewClient(WeShopAroundDetailView view) {
        this.view = view;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only the description reaches the toast; the error code and failing url are dropped.
        WeShopAroundDetailView.getUiHandler(this.view).post(new AroundDetailErrorToast(this, description));
    }

    @Override
    @TargetApi(8)
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling aborts the load for any certificate error, so such a page is never shown.
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Network image loading is switched on once each page has finished, and the cookie store
        // is then flushed.
        view.getSettings().setBlockNetworkImage(false);
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the web view from loading the url itself; this stays true for an
        // action group and for any url no branch takes. handleUrl runs for every url first, the
        // redirect ones included.
        boolean overrideLoading = true;
        UrlHandleResult result = ApiClient.handleUrl(WeShopAroundDetailView.getHostActivity(this.view), url);
        // taobao ad redirects are opened in the taobao app when it is installed
        if (url.startsWith("http://redirect.simba.taobao.com")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            for (ResolveInfo info : WeShopAroundDetailView.getHostActivity(this.view).getPackageManager().queryIntentActivities(intent, 0)) {
                if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(info.activityInfo.packageName);
                    WeShopAroundDetailView.getHostActivity(this.view).startActivity(intent);
                    break;
                }
            }
            // False whether or not the app was started, so the web view also loads the redirect.
            overrideLoading = false;
        } else if (result.loadInWebView) {
            super.shouldOverrideUrlLoading(view, url);
            overrideLoading = false;
        } else if (result.type == UrlActionType.ACTIONGROUP) {
            // The value is turned into an actionitems url and handled again, e.g. value "12"
            // becomes "actionitems:12".
            String actionType = result.value;
            // The value must be an integer string. Otherwise parseInt throws out of this
            // callback.
            ApiClient.handleUrl(WeShopAroundDetailView.getHostActivity(this.view), "actionitems:" + Integer.parseInt(actionType));
        }
        return overrideLoading;
    }
}
