/*
 * Parses one page of the nearby-shops answer into its status, paging, list of shops and the list's
 * title.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of the shops nearby, and the title of the list (extra). */
public final class AroundShopList
{
  public LoadResult status;
  public DynamicPage.Paging paging;
  public ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
  public String extra;

  AroundShopList(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    // Paging stays null when the answer has none, so callers must check it first.
    if (json.optJSONObject("Paging") != null)
      this.paging = new DynamicPage.Paging(json.optJSONObject("Paging"));
    JSONArray shops = json.optJSONArray("Shops");
    // A missing Shops array leaves the list empty instead of failing.
    for (int i = 0; shops != null && i < shops.length(); i++)
      this.shops.add(new ShopInfo(shops.optJSONObject(i)));
    this.extra = json.optString("Title");
  }
}
