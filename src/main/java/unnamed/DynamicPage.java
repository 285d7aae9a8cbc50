/*
 * Parses one page of a friends' feed from the server's JSON: its status, its paging and its posts,
 * each post built as a DynamicItem.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of a user's friends' feed. */
public final class DynamicPage implements Serializable
{
  public LoadResult status;
  public Paging paging;
  public ArrayList items = new ArrayList();
  // Whose friends' feed it is.
  public String userId;

  DynamicPage(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    JSONObject paging = json.optJSONObject("Paging");
    // A missing Paging object is read as an empty one, so the page still gets default paging
    // instead of failing.
    this.paging = new Paging(paging == null ? new JSONObject() : paging);
    JSONArray items = json.optJSONArray("Items");
    for (int i = 0; items != null && i < items.length(); i++)
      this.items.add(new DynamicItem(items.optJSONObject(i)));
    // Empty string when the reply has no UserID.
    this.userId = json.optString("UserID");
  }

  public static final class Paging implements Serializable
  {
    public int pageIndex;
    public int pageCount;

    public Paging(JSONObject json)
    {
      // Absent values default to 1, so a reply without paging reads as page 1 of 1.
      this.pageIndex = json.optInt("PageIndex", 1);
      this.pageCount = json.optInt("PageCount", 1);
    }
  }
}
