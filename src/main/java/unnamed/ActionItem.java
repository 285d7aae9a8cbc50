package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The unit of navigation: ActionHandler routes it by type, and the page tasks carry it to the
 * activity they open.
 */
public final class ActionItem implements Serializable
{
  public int type;
  public int zid;
  public int actionId;
  public String sourceId = "";
  public String pageId = "";
  // An "&k=v" fragment appended to the request of the page it opens.
  public String actionParam = "";
  public String title = "";
  public boolean keepInHistory = true;
  public boolean selected;

  public ActionItem()
  {
  }

  public ActionItem(JSONObject json)
  {
    this.type = json.optInt("Type");
    this.zid = json.optInt("ZID");
    this.actionId = json.optInt("ActionID");
    this.sourceId = json.optString("SourceID");
    this.pageId = json.optString("PageID");
    this.actionParam = json.optString("ActionParam");
    this.title = json.optString("Title");
    this.keepInHistory = json.optBoolean("KeepInHistory", true);
    this.selected = json.optBoolean("Selected");
  }
}
