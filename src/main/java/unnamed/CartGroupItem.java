package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A row of the cart: the header of a cart line (groupTitle, subtotal, quantity) or its detail
 * (the SKU, its count and price, and the line's promotions).
 */
public final class CartGroupItem
{
  String groupTitle;
  double subtotal;
  int groupId;
  String name;
  int quantity;
  String description;
  PriceInfo priceInfo;
  boolean hasPromotion;
  int noteVisible;
  String note = "";
  int amountVisible;
  String amountText = "";

  public CartGroupItem(JSONObject json)
  {
    if (json.has("GroupTitle"))
      this.groupTitle = json.optString("GroupTitle");
    this.subtotal = json.optDouble("Subtotal", 0);
    this.groupId = json.optInt("GroupID");
    this.name = json.optString("Name");
    this.quantity = json.optInt("Quantity");
    this.description = json.optString("Description");
    this.priceInfo = new PriceInfo(json.optString("Price"));
    this.hasPromotion = json.optBoolean("HasPromotion");
  }

  public static final class PriceInfo implements Serializable
  {
    private final String text;

    public PriceInfo(String text)
    {
      this.text = text;
    }

    public String getDisplayText()
    {
      return this.text;
    }
  }
}
