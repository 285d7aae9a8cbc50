package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.zhui.client2880658.MyApplication;

/** Builds the server's image addresses and loads contents. */
public final class PageLoader
{
  /** Collects or un-collects goods, as the request params say. */
  public static CollectResult load(Context context, String params) throws Exception
  {
    String url = ServerConfig.getBaseUrl(context, "") + "/weshop/goods/WsCollect." + ServerConfig.pageExtension + "?" + params + ServerConfig.getCommonParams(context);
    return new CollectResult(HttpClient.request(context, url, 0, false, false));
  }

  /** Page page of the friends' feed of userId; "" is the logged-in user. */
  public static DynamicPage loadPage(String userId, int page, int pageSize) throws Exception
  {
    Context context = MyApplication.instance;
    String url = ServerConfig.getBaseUrl(context, "") + "/weshop/user/WsFriendDynamic." + ServerConfig.pageExtension + "?UserID=" + URLEncoder.encode(userId, "UTF-8")
        + "&Page=" + page + "&PageSize=" + pageSize + ServerConfig.getCommonParams(context);
    return new DynamicPage(HttpClient.request(context, url, 0, false, false));
  }

  /**
   * Page page of the content sourceId, laid out for the screen width unless noOptimize is 1.
   * Answers are kept five minutes; force fetches anew.
   */
  public static ContentInfo loadContentInfo(Context context, String sourceId, String itemId, String url, String dataKey, int page, int noOptimize,
      String navId, String refresh, int screenWidth, ActionItem item, boolean force) throws Exception
  {
    String request = ServerConfig.getBaseUrl(context, "") + "/content/show?SourceID=" + URLEncoder.encode(sourceId, "UTF-8") + "&ItemID=" + URLEncoder.encode(itemId, "UTF-8")
        + "&DataKey=" + URLEncoder.encode(dataKey, "UTF-8") + "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + navId + "&Refresh=" + refresh
        + "&Width=" + screenWidth + ServerConfig.getCommonParams(context);
    return new ContentInfo(HttpClient.request(context, request, 300, !force, false));
  }

  /** Page page of the menu list listKey, pageSize a page. */
  public static MListResult loadListPage(Context context, String listKey, int page, int pageSize) throws Exception
  {
    String url = ServerConfig.getBaseUrl(context, "") + "/content/mlist?ListKey=" + URLEncoder.encode(listKey, "UTF-8") + "&CurrentPage=" + page + "&PageSize=" + pageSize
        + ServerConfig.getCommonParams(context);
    return new MListResult(HttpClient.request(context, url, 0, false, false));
  }

  /** The image at url, resized by the server to width w. */
  public static String getImageUrl(Context context, String url, int w)
  {
    return getImageUrl(context, url, w, 0);
  }

  /**
   * The image at url, resized by the server to width w (and height h when it is not 0). A path
   * without a host is on the platform's server.
   */
  public static String getImageUrl(Context context, String url, int w, int h)
  {
    if (!url.startsWith("http"))
      url = ServerConfig.getBaseUrl(context, "") + url;
    if (w <= 0)
      return url;
    return url + (url.contains("?") ? "&" : "?") + "w=" + w + (h > 0 ? "&h=" + h : "");
  }
}
