package unnamed;

import org.json.JSONObject;

/** The detail of one shop nearby; null when the server has none. */
final class AroundShopResult
{
  LoadResult status;
  ShopInfo detail;

  AroundShopResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    if (this.status.success && json.optJSONObject("Shop") != null)
      this.detail = new ShopInfo(json.optJSONObject("Shop"));
  }
}
