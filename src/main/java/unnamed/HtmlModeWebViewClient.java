package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Links of an HTML-mode page: web addresses load in it, action groups run through the app; images show once it loaded. */
final class HtmlModeWebViewClient extends WebViewClient
{
  private final HtmlModeInitTask initTask;

  HtmlModeWebViewClient(HtmlModeInitTask initTask)
  {
    this.initTask = initTask;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    UrlHandleResult result = ApiClient.handleUrl(this.initTask.owner.activity, url);
    if (result.type == UrlActionType.ACTIONGROUP)
      ApiClient.handleUrl(this.initTask.owner.activity, "actionitems:" + result.value);
    return !result.loadInWebView;
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    view.getSettings().setBlockNetworkImage(false);
    super.onPageFinished(view, url);
  }
}
