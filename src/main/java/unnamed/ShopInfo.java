package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A shop nearby: its list row (logo, name, hours, address, discount) and its detail. */
public final class ShopInfo implements Serializable
{
  public int id;
  // 1: the shop gives a discount.
  public int discountType;
  public String name;
  public String logoUrl;
  public String image;
  public String businessHours;
  public String address;
  public String description;
  public String phone;
  // The shop's own page.
  public String url;
  public String subtitle;

  ShopInfo(JSONObject json)
  {
    this.id = json.optInt("ID");
    this.discountType = json.optInt("DiscountType");
    this.name = json.optString("Name");
    this.logoUrl = json.optString("Logo");
    this.image = json.optString("Image");
    this.businessHours = json.optString("BusinessHours");
    this.address = json.optString("Address");
    this.description = json.optString("Description");
    this.phone = json.optString("Phone");
    this.url = json.optString("Url");
    this.subtitle = json.optString("Subtitle");
  }
}
