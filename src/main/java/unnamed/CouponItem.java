package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A coupon of mine (couponId 0) or one sent to me that I may accept or reject (couponId the id of
 * the sending). Type 1, 2 or 3 picks its icon and row.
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

  CouponItem(JSONObject json)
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
