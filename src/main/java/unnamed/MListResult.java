/*
 * Parses one page of a personal-center menu list: its status, optional paging and a
 * PersonalCenterMenuItem for each entry of "Items".
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of a menu list. */
public final class MListResult
{
  public LoadResult status;
  public DynamicPage.Paging paging;
  public ArrayList items = new ArrayList();

  MListResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    // paging stays null when the answer has no "Paging" object, so readers must check it before
    // use.
    if (json.optJSONObject("Paging") != null)
      this.paging = new DynamicPage.Paging(json.optJSONObject("Paging"));
    JSONArray items = json.optJSONArray("Items");
    // A missing "Items" array leaves the list empty rather than failing.
    for (int i = 0; items != null && i < items.length(); i++)
      this.items.add(new PersonalCenterMenuItem(items.optJSONObject(i)));
  }
}
