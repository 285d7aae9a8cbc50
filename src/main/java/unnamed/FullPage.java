/*
 * Parses one list page from the server's JSON; entries become FeedItem objects and articles
 * ContentItem objects, and either list stays empty when its array is absent.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of a list: its entries (items) or its articles (contents), and where it stands among its pages. */
public final class FullPage
{
  public LoadResult result;
  public String title;
  public DynamicPage.Paging paging;
  public ArrayList items = new ArrayList();
  public ArrayList contents = new ArrayList();

  FullPage(JSONObject json)
  {
    this.result = new LoadResult(json.optJSONObject("StatusInfo"));
    this.title = json.optString("Title");
    // Reuses the feed's paging type, so missing values read as page 1 of 1.
    this.paging = new DynamicPage.Paging(json.optJSONObject("Paging") == null ? new JSONObject() : json.optJSONObject("Paging"));
    JSONArray items = json.optJSONArray("Items");
    for (int i = 0; items != null && i < items.length(); i++)
      this.items.add(new FeedItem(items.optJSONObject(i)));
    JSONArray contents = json.optJSONArray("Contents");
    for (int i = 0; contents != null && i < contents.length(); i++)
      this.contents.add(new ContentItem(contents.optJSONObject(i)));
  }
}
