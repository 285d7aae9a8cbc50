package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page as the server sends it: either HTML or native rows, with an optional auto-flip
 * banner. It remembers its own address so that the view can load it again.
 */
public final class ModulePage implements Serializable
{
  public LoadResult result;
  public String title;
  public String html;
  public int backgroundColor;
  public String backgroundUrl;
  public int style;
  public ArrayList items;
  public ArrayList flipItems;
  // The entries of the slide menu bar; none when the page has no menu.
  public ArrayList menuActions;
  public String pageUrl;
  public String pageParams;

  public ModulePage(JSONObject json, String pageUrl, String pageParams)
  {
    this.result = new LoadResult(json.optJSONObject("StatusInfo"));
    this.title = json.optString("Title");
    this.html = json.optString("Html");
    String color = json.optString("BackgroundColor");
    this.backgroundColor = color.equals("") ? 0 : Color.parseColor(color);
    this.backgroundUrl = json.optString("BackgroundUrl");
    this.style = json.optInt("Style");
    this.items = readItems(json.optJSONArray("Items"));
    this.flipItems = readItems(json.optJSONArray("FlipItems"));
    this.menuActions = ActionItem.list(json.optJSONArray("MenuActions"));
    this.pageUrl = pageUrl;
    this.pageParams = pageParams;
  }

  private static ArrayList readItems(JSONArray list)
  {
    ArrayList items = new ArrayList();
    for (int i = 0; list != null && i < list.length(); i++)
      items.add(new PageItem(list.optJSONObject(i)));
    return items;
  }
}
