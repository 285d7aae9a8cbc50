package unnamed;

import android.content.Context;

/** Builds the server's image addresses. */
public final class PageLoader
{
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
