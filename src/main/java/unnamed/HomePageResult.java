/*
 * Parses a user's home page from the server's JSON into a serializable object. Scalar fields come
 * straight from the reply, the Shop block fills shopData when present, and add turns the Menus and
 * Orders arrays into the two row lists.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A user's home page: who it is, the shop it keeps with its collects, and its menu and order rows. */
public final class HomePageResult implements Serializable
{
  public LoadResult result;
  public String name;
  public String avatar;
  public String level;
  // The VIP marks and the level badge the header shows.
  public ArrayList<ImageRef> vipIcons = new ArrayList<ImageRef>();
  public String badge;
  public String phone;
  public String address;
  public ShopData shopData = new ShopData();
  public ArrayList<PersonalCenterMenuItem> menus = new ArrayList<PersonalCenterMenuItem>();
  public ArrayList<PersonalCenterMenuItem> orders = new ArrayList<PersonalCenterMenuItem>();

  HomePageResult(JSONObject json)
  {
    this.result = new LoadResult(json.optJSONObject("StatusInfo"));
    this.name = json.optString("Name");
    this.avatar = json.optString("Avatar");
    this.level = json.optString("Level");
    JSONArray vipIcons = json.optJSONArray("VipIcons");
    for (int i = 0; vipIcons != null && i < vipIcons.length(); i++)
      this.vipIcons.add(new ImageRef(vipIcons.optString(i)));
    this.badge = json.optString("Badge");
    this.phone = json.optString("Phone");
    this.address = json.optString("Address");
    JSONObject shop = json.optJSONObject("Shop");
    // Without a Shop object shopData keeps its defaults: id 0, not collected, count 0, collectId
    // null.
    if (shop != null)
    {
      this.shopData.shopInfo.shopId = shop.optLong("ShopID");
      this.shopData.collected = shop.optBoolean("Collected");
      this.shopData.collectCount = shop.optInt("CollectCount");
      // has() keeps an absent CollectID as null, since optString alone would give an empty string
      // and hide the difference.
      this.shopData.collectId = shop.has("CollectID") ? shop.optString("CollectID") : null;
    }
    add(this.menus, json.optJSONArray("Menus"));
    add(this.orders, json.optJSONArray("Orders"));
  }

  /**
   * Appends one PersonalCenterMenuItem per entry in order; a missing array adds nothing.
   */
  private static void add(ArrayList<PersonalCenterMenuItem> items, JSONArray json)
  {
    for (int i = 0; json != null && i < json.length(); i++)
      items.add(new PersonalCenterMenuItem(json.optJSONObject(i)));
  }

  public static final class ShopData implements Serializable
  {
    /**
     * Created with its holder so shopId can be set without a null check.
     */
    public Shop shopInfo = new Shop();
    public boolean collected;
    public int collectCount;
    public String collectId;
  }

  public static final class Shop implements Serializable
  {
    public long shopId;
  }
}
