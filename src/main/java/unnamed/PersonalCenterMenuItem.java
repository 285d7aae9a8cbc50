package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** An entry of a shop's home: its pictures, title, price and the action that opens it. */
public final class PersonalCenterMenuItem implements Serializable
{
  public ArrayList imageUrls;
  public String title;
  public CartGroupItem.PriceInfo price;
  public ActionItem action;
  // Where the entry leads when it is a link (see ActionHandler.openLink).
  public String link;
  // When the entry was posted, if it says.
  public Time time;

  public PersonalCenterMenuItem(JSONObject json)
  {
    this.imageUrls = DetailPageData.strings(json.optJSONArray("Images"));
    this.title = json.optString("Title");
    this.price = new CartGroupItem.PriceInfo(json.optString("Price"));
    this.action = new ActionItem(json.optJSONObject("Action") == null ? new JSONObject() : json.optJSONObject("Action"));
    this.link = json.optString("Link");
    if (!json.optString("Time").equals(""))
      this.time = new Time(json.optString("Time"));
  }

  public static final class Time implements Serializable
  {
    private final String text;

    Time(String text)
    {
      this.text = text;
    }

    public CharSequence format()
    {
      return this.text;
    }
  }
}
