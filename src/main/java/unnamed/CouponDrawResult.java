package unnamed;

import org.json.JSONObject;

/** The answer to a coupon code: the coupon it gave. */
final class CouponDrawResult
{
  LoadResult status;
  CouponItem coupon;

  CouponDrawResult(JSONObject json)
  {
    this.status = new LoadResult(json.optJSONObject("StatusInfo"));
    if (json.optJSONObject("Coupon") != null)
      this.coupon = new CouponItem(json.optJSONObject("Coupon"));
  }
}
