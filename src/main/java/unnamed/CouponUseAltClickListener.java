/*
 * Passes the bound item's couponId to MyCouponActivity.useCoupon through the adapter's activity;
 * CouponAdapter attaches it to the use button of type 2 detail rows.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.MyCouponActivity;

final class CouponUseAltClickListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponItem item;

  CouponUseAltClickListener(CouponAdapter adapter, CouponItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    MyCouponActivity.useCoupon(this.adapter.activity, this.item.couponId);
  }
}
