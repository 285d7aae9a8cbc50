/*
 * Copies four order fields from one JSON object; any missing key becomes an empty string, because
 * optString returns "" for it.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** An order in the list of my orders. */
public final class OrderInfo implements Serializable
{
  public String id;
  public String title;
  public String state;
  public String total;

  OrderInfo(JSONObject json)
  {
    this.id = json.optString("OrderID");
    this.title = json.optString("Title");
    this.state = json.optString("State");
    this.total = json.optString("Total");
  }
}
