/*
 * Parses an order detail answer: its status, the button actions, one WeShopOrderItem per "Items"
 * entry, and the summary and footer texts.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** An order as its detail page shows it: its rows, the summary, and the actions of its buttons. */
public final class WeShopOrderDetail
{
  LoadResult status;
  public ArrayList actions;
  ArrayList items = new ArrayList();
  Text summary;
  Text footer;

  WeShopOrderDetail(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.actions = ActionItem.list(json.optJSONArray("Actions"));
    JSONArray items = json.optJSONArray("Items");
    for (int i = 0; items != null && i < items.length(); i++)
      this.items.add(new WeShopOrderItem(items.optJSONObject(i)));
    // A missing Summary or Footer object still gives a Text, so the page never has to check these
    // two for null.
    this.summary = new Text(json.optJSONObject("Summary"));
    this.footer = new Text(json.optJSONObject("Footer"));
  }

  /**
   * Title, subtitle and detail of one text block; each is an empty string when its key, or the
   * whole block, is missing.
   */
  static final class Text
  {
    String title;
    String subtitle;
    String detail;

    Text(JSONObject json)
    {
      if (json == null)
        json = new JSONObject();
      this.title = json.optString("Title");
      this.subtitle = json.optString("SubTitle");
      this.detail = json.optString("Detail");
    }
  }
}
