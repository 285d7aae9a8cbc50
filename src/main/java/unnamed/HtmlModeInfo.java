/*
 * Parses the reply that sets up an HTML-mode screen: the address to load, how its controls show,
 * and the popup's icon, link mode and actions.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** A page shown in HTML mode: its address, its controls, and the popup icon with its actions. */
public final class HtmlModeInfo
{
  public LoadResult result;
  public String url;
  public boolean showControls;
  public boolean floatingControls;
  public String popupIcon;
  public int linkMode;
  public ArrayList popupActions;

  HtmlModeInfo(JSONObject json)
  {
    this.result = new LoadResult(json.optJSONObject("StatusInfo"));
    this.url = json.optString("Url");
    // Controls show unless the reply says otherwise; floating controls stay off unless set.
    this.showControls = json.optBoolean("ShowControls", true);
    this.floatingControls = json.optBoolean("FloatingControls");
    // A missing Popup is read as an empty object, which gives an empty icon, link mode 0 and the
    // actions of an absent array.
    JSONObject popup = json.optJSONObject("Popup") == null ? new JSONObject() : json.optJSONObject("Popup");
    this.popupIcon = popup.optString("Icon");
    this.linkMode = popup.optInt("LinkMode");
    this.popupActions = ActionItem.list(popup.optJSONArray("Actions"));
  }
}
