package unnamed;

import org.json.JSONObject;

/** A SKU of a goods item: its id, price and stock. */
public final class SkuItem implements java.io.Serializable
{
  public long skuId;
  public String price;
  public int stock;

  SkuItem(JSONObject json)
  {
    this.skuId = json.optLong("SkuID");
    this.price = json.optString("Price");
    this.stock = json.optInt("Stock");
  }
}
