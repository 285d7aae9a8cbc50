package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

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
  // The item and the data key within the source, for content.
  public String itemId = "";
  public String dataKey = "";
  // The address of the media it plays.
  public String url = "";
  // The payment an action pays: where, how the result returns (uiControl), what goes with it,
  // and how long its answer is kept (-1 not at all).
  public String host = "";
  public int uiControl;
  public String extraParams = "";
  public int cacheTime = -1;
  public String pageId = "";
  // An "&k=v" fragment appended to the request of the page it opens.
  public String actionParam = "";
  public String title = "";
  // The menu icon's address; empty when the entry has none.
  public String iconUrl = "";
  // The arrow a tag shows: 10 plain, 11 marked.
  public int iconType;
  public boolean keepInHistory = true;
  public boolean selected;
  // The action a map marker's second tap runs, before the first one.
  public boolean isDefault;
  // The page that runs it has asked the user first.
  public boolean requiresConfirm;
  // An evaluation it opens goes through the API rather than the order page.
  public boolean useApi;

  public ActionItem()
  {
  }

  public ActionItem(JSONObject json)
  {
    this.type = json.optInt("Type");
    this.zid = json.optInt("ZID");
    this.actionId = json.optInt("ActionID");
    this.sourceId = json.optString("SourceID");
    this.itemId = json.optString("ItemID");
    this.dataKey = json.optString("DataKey");
    this.url = json.optString("Url");
    this.pageId = json.optString("PageID");
    this.actionParam = json.optString("ActionParam");
    this.iconType = json.optInt("IconType");
    this.isDefault = json.optBoolean("IsDefault");
    this.title = json.optString("Title");
    this.iconUrl = json.optString("IconUrl");
    this.keepInHistory = json.optBoolean("KeepInHistory", true);
    this.selected = json.optBoolean("Selected");
    this.requiresConfirm = json.optBoolean("RequiresConfirm");
    this.useApi = json.optBoolean("UseApi");
  }

  /** The ActionItems of a JSON list; none when the list is missing. */
  static ArrayList list(JSONArray json)
  {
    ArrayList actions = new ArrayList();
    for (int i = 0; json != null && i < json.length(); i++)
      actions.add(new ActionItem(json.optJSONObject(i)));
    return actions;
  }
}
