/*
 * Parses a my-orders reply into its status and its orders, kept in the order the server sent them.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The orders of one filter of my orders. */
public final class OrderListResult implements Serializable
{
  public LoadResult status;
  public ArrayList<OrderInfo> orders = new ArrayList<OrderInfo>();

  OrderListResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    JSONArray orders = json.optJSONArray("Orders");
    // A missing Orders array leaves the list empty rather than null.
    for (int i = 0; orders != null && i < orders.length(); i++)
      this.orders.add(new OrderInfo(orders.optJSONObject(i)));
  }
}
