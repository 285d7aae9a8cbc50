/*
 * Fetches the goods' detail HTML in the background from the WsGoodsInfo page, using the detail
 * parameters. Back on the UI thread, it replaces the container's views with a WebView that holds
 * that HTML. An exception returns null, which leaves the container as it was.
 */
package unnamed;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.os.AsyncTask;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.zhui.client2880658.BaseActivity;

/** Loads the detail content of goods (HTML) into its container. */
public final class DetailInfoLoadTask extends AsyncTask
{
  private final BaseActivity activity;
  private final ViewGroup container;
  private final String detailParam;

  public DetailInfoLoadTask(BaseActivity activity, ViewGroup container, Object unused, String detailParam)
  {
    this.activity = activity;
    this.container = container;
    this.detailParam = detailParam;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      // detailParam is put into the query as given, without encoding, and the common parameters
      // follow it.
      String url = ServerConfig.getBaseUrl(this.activity, "") + "/weshop/goods/WsGoodsInfo." + ServerConfig.pageExtension + "?" + this.detailParam
          + ServerConfig.getCommonParams(this.activity);
      return HttpClient.request(this.activity, url, 300, true, false).optString("Html");
    }
    catch (Exception e)
    {
      ApiClient.log("DetailInfoLoadTask", String.valueOf(e));
      return null;
    }
  }

  @Override
  protected final void onPostExecute(Object html)
  {
    // null means the request threw. A missing "Html" key gives an empty string instead, which
    // still replaces the container.
    if (html == null)
      return;
    this.container.removeAllViews();
    WebView web = new WebView(this.activity);
    // Loading against the server's base URL lets relative links and image paths in the HTML
    // resolve against that server.
    web.loadDataWithBaseURL(ServerConfig.getBaseUrl(this.activity, ""), (String)html, "text/html", "utf-8", "");
    this.container.addView(web, MATCH_PARENT, WRAP_CONTENT);
  }
}
