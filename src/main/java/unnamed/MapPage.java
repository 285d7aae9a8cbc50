/*
 * Parses a map page: its status, title and one FeedItem for each element of "Items", in the
 * server's order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The entries of a map page. */
public final class MapPage
{
  public LoadResult result;
  public String title;
  public ArrayList feeds = new ArrayList();

  MapPage(JSONObject json)
  {
    this.result = new LoadResult(json.optJSONObject("StatusInfo"));
    this.title = json.optString("Title");
    JSONArray items = json.optJSONArray("Items");
    // Without an "Items" array, feeds stays empty.
    for (int i = 0; items != null && i < items.length(); i++)
      this.feeds.add(new FeedItem(items.optJSONObject(i)));
  }
}
