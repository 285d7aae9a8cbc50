/*
 * Builds a goods detail page from one JSON answer and fills the nested holders in place. Each
 * nested object that may be absent is read through an empty JSONObject. A missing "SkuInfo" or
 * "Collect" therefore gives empty specs, no SKUs, a price of "0" and empty collect actions rather
 * than nulls. shareInfo and commentAction stay null when their objects are absent. The constructor
 * leaves comments empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A goods detail page: its pictures, SKUs by one or two specs, collect state, what sharing shares,
 * buyers' photos, the first comments, and where its detail content and all comments are.
 */
public final class DetailPageData implements Serializable
{
  public LoadResult status;
  public long itemId;
  public Goods goods = new Goods();
  public SkuInfo skuInfo = new SkuInfo();
  public CollectInfo collectInfo = new CollectInfo();
  public ActionItem shareInfo;
  public Options options = new Options();
  public String detailParam;
  // The comment list of the goods.
  public ActionItem commentAction;
  public ArrayList photos = new ArrayList();
  public ArrayList comments = new ArrayList();

  public DetailPageData(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    this.itemId = json.optLong("ItemID");
    this.goods.title = json.optString("Title");
    this.goods.pictures = strings(json.optJSONArray("Pictures"));
    JSONObject sku = json.optJSONObject("SkuInfo") == null ? new JSONObject() : json.optJSONObject("SkuInfo");
    this.skuInfo.firstSpecs = strings(sku.optJSONArray("FirstSpecs"));
    this.skuInfo.secondSpecs = strings(sku.optJSONArray("SecondSpecs"));
    // Two specs are in use when SecondSpecs has any entry; an absent or empty array makes the
    // goods single-spec.
    this.skuInfo.dualSpec = !this.skuInfo.secondSpecs.isEmpty();
    JSONArray skus = sku.optJSONArray("Skus");
    // One slot per entry of "Skus", or none when it is absent, and a JSON null entry stays a null
    // slot, which means not sold. With two first specs and three second specs, first 1 and second
    // 2 sit at 1 * 3 + 2 = 5.
    this.skuInfo.skus = new SkuItem[skus == null ? 0 : skus.length()];
    for (int i = 0; i < this.skuInfo.skus.length; i++)
      this.skuInfo.skus[i] = skus.isNull(i) ? null : new SkuItem(skus.optJSONObject(i));
    this.skuInfo.priceInfo.symbol = sku.optString("Symbol");
    // The price defaults to the string "0" when the key is missing, and the symbol to an empty
    // string.
    this.skuInfo.priceInfo.value = sku.optString("Price", "0");
    JSONObject collect = json.optJSONObject("Collect") == null ? new JSONObject() : json.optJSONObject("Collect");
    this.collectInfo.collected = collect.optBoolean("Collected");
    // Both collect requests are always built, from empty objects when absent, so item and altItem
    // are never null.
    this.collectInfo.item = new ActionItem(collect.optJSONObject("Add") == null ? new JSONObject() : collect.optJSONObject("Add"));
    this.collectInfo.altItem = new ActionItem(collect.optJSONObject("Remove") == null ? new JSONObject() : collect.optJSONObject("Remove"));
    // Unlike the collect requests, shareInfo stays null without a "Share" object, so callers must
    // check it.
    if (json.optJSONObject("Share") != null)
      this.shareInfo = new ActionItem(json.optJSONObject("Share"));
    this.options.detailEnabled = json.optBoolean("DetailEnabled");
    this.detailParam = json.optString("DetailParam");
    if (json.optJSONObject("Comments") != null)
      this.commentAction = new ActionItem(json.optJSONObject("Comments"));
    // Each photo object becomes a PhotoItem; a missing array leaves photos empty.
    JSONArray photos = json.optJSONArray("Photos");
    for (int i = 0; photos != null && i < photos.length(); i++)
      this.photos.add(new PhotoItem(photos.optJSONObject(i)));
  }

  /**
   * Collects each entry through optString, and a null array gives an empty list, never null.
   */
  static ArrayList<String> strings(JSONArray json)
  {
    ArrayList<String> list = new ArrayList<String>();
    for (int i = 0; json != null && i < json.length(); i++)
      list.add(json.optString(i));
    return list;
  }

  public static final class Goods implements Serializable
  {
    public String title;
    public List pictures;
  }

  public static final class SkuInfo implements Serializable
  {
    public boolean dualSpec;
    // By first spec, then second: skus[first * secondSpecs.size() + second]; null is not sold.
    public SkuItem[] skus;
    public List firstSpecs;
    public List secondSpecs;
    /**
     * Created together with its holder, so the constructor can set symbol and value directly.
     */
    public PriceInfo priceInfo = new PriceInfo();
  }

  public static final class PriceInfo implements Serializable
  {
    public String symbol;
    public String value;
  }

  public static final class CollectInfo implements Serializable
  {
    // The request that collects the goods, and the one that un-collects them.
    public ActionItem item;
    public ActionItem altItem;
    /**
     * The collect state at load time; false when "Collected" is absent.
     */
    public boolean collected;
  }

  public static final class Options implements Serializable
  {
    public boolean detailEnabled;
  }
}
