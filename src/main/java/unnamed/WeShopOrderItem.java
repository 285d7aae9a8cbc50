package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** A row of an order: a product with its own actions, or (without product) the summary row. */
final class WeShopOrderItem
{
  // The goods page of the product; null for the summary row.
  ActionItem product;
  String imageUrl;
  String label;
  String title;
  String description;
  Price price;
  int count;
  ArrayList actions;

  WeShopOrderItem(JSONObject json)
  {
    if (json.optJSONObject("Product") != null)
      this.product = new ActionItem(json.optJSONObject("Product"));
    this.imageUrl = json.optString("Image");
    this.label = json.optString("Label");
    this.title = json.optString("Title");
    this.description = json.optString("Description");
    this.price = new Price(json.optDouble("Price", 0));
    this.count = json.optInt("Count");
    this.actions = ActionItem.list(json.optJSONArray("Actions"));
  }

  static final class Price
  {
    private final double value;

    Price(double value)
    {
      this.value = value;
    }

    String format()
    {
      return String.format("￥%.2f", this.value);
    }
  }
}
