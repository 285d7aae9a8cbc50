package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** An entry of a shop's home: its pictures, title, price and the action that opens it. */
public final class PersonalCenterMenuItem
{
  public ArrayList imageUrls;
  public String title;
  public CartGroupItem.PriceInfo price;
  public ActionItem action;

  public PersonalCenterMenuItem(JSONObject json)
  {
    this.imageUrls = DetailPageData.strings(json.optJSONArray("Images"));
    this.title = json.optString("Title");
    this.price = new CartGroupItem.PriceInfo(json.optString("Price"));
    this.action = new ActionItem(json.optJSONObject("Action") == null ? new JSONObject() : json.optJSONObject("Action"));
  }
}
