package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A coupon of mine (couponId 0) or one sent to me that I may accept or reject (couponId the id of
 * the sending). Type 1, 2 or 3 picks its icon and row. In the cart and the order preview it is a
 * promotion of the goods.
 */
public final class CouponItem implements Serializable
{
  public int type;
  public int couponId;
  public String title;
  public Label subtitleInfo;
  public Value limit;
  public boolean hasDateRange;
  public String startDate;
  public String endDate;
  public String summaryValue1;
  public String summaryValue2;
  public String note;
  public ActionItem action;
  // As a cart promotion: its id, the sum it needs and the discount (type 1), or the discount
  // alone (type 3); type 0 takes none; selected is the one in force.
  public int id;
  public Value threshold;
  public Value discount;
  public boolean selected;

  public CouponItem(JSONObject json)
  {
    this.type = json.optInt("Type");
    this.couponId = json.optInt("CouponID");
    this.title = json.optString("Title");
    if (!json.optString("SubTitle").equals(""))
      this.subtitleInfo = new Label(json.optString("SubTitle"));
    if (!json.optString("Limit").equals(""))
      this.limit = new Value(json.optString("Limit"));
    this.startDate = json.optString("StartDate");
    this.endDate = json.optString("EndDate");
    this.hasDateRange = !this.startDate.equals("");
    this.summaryValue1 = json.optString("Summary1");
    this.summaryValue2 = json.optString("Summary2");
    this.note = json.optString("Note");
    this.id = json.optInt("ID");
    this.threshold = new Value(json.optString("Threshold"));
    this.discount = new Value(json.optString("Discount"));
    this.selected = json.optBoolean("Selected");
    if (json.optJSONObject("Action") != null)
      this.action = new ActionItem(json.optJSONObject("Action"));
  }

  public static final class Label implements Serializable
  {
    private final String label;

    Label(String label)
    {
      this.label = label;
    }

    public String getLabel()
    {
      return this.label;
    }
  }

  public static final class Value implements Serializable
  {
    public final String value;

    Value(String value)
    {
      this.value = value;
    }
  }
}
