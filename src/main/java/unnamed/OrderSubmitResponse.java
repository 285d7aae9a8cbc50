/*
 * Parses the order preview reply into what the submit view reads: status, currency, the goods sum,
 * item lines, coupons, the delivery and packing option sets and the submit action. If the
 * Delivery, Packing or SubmitAction objects are absent, those fields stay null, so readers must
 * check them.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The order preview: the goods, the fees of the chosen delivery and packing, and the submit action. */
public final class OrderSubmitResponse
{
  public LoadResult status;
  public String currency;
  public double goods;
  public ArrayList<OrderSubmitInfo> items = new ArrayList<OrderSubmitInfo>();
  public ArrayList coupons = new ArrayList();
  public Options delivery;
  public Options packing;
  public ActionItem submitAction;

  OrderSubmitResponse(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.currency = json.optString("Currency");
    // Goods is 0 when the key is missing or is not a number.
    this.goods = json.optDouble("Goods", 0);
    JSONArray items = json.optJSONArray("Items");
    for (int i = 0; items != null && i < items.length(); i++)
    {
      // Each item gets an OrderSubmitInfo built with a null argument, and only its title and
      // detail are filled in.
      OrderSubmitInfo info = new OrderSubmitInfo(null);
      info.title = items.optJSONObject(i).optString("Title");
      info.detail = items.optJSONObject(i).optString("Detail");
      this.items.add(info);
    }
    JSONArray coupons = json.optJSONArray("Coupons");
    for (int i = 0; coupons != null && i < coupons.length(); i++)
      this.coupons.add(new CouponItem(coupons.optJSONObject(i)));
    if (json.optJSONObject("Delivery") != null)
      this.delivery = new Options(json.optJSONObject("Delivery"));
    if (json.optJSONObject("Packing") != null)
      this.packing = new Options(json.optJSONObject("Packing"));
    if (json.optJSONObject("SubmitAction") != null)
      this.submitAction = new ActionItem(json.optJSONObject("SubmitAction"));
  }

  public static final class Options
  {
    public int optionCount;
    public ArrayList<String> names = new ArrayList<String>();
    public Option selectedOption;

    Options(JSONObject json)
    {
      JSONArray names = json.optJSONArray("Options");
      for (int i = 0; names != null && i < names.length(); i++)
        this.names.add(names.optString(i));
      // OptionCount falls back to the number of names read; for example, three names and no
      // OptionCount give 3.
      this.optionCount = json.optInt("OptionCount", this.names.size());
      if (json.optJSONObject("Selected") != null)
        this.selectedOption = new Option(json.optJSONObject("Selected").optString("Fee", null));
    }
  }

  public static final class Option
  {
    public String fee;

    Option(String fee)
    {
      this.fee = fee;
    }
  }
}
