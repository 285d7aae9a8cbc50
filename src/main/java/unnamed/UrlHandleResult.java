package unnamed;

/**
 * What a link inside a page is: a web address for the WebView itself, or an in-app link of some
 * UrlActionType with its value.
 */
public final class UrlHandleResult
{
  public boolean loadInWebView;
  public int type;
  public String value;
}
