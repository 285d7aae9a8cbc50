/*
 * Caches the icon, title and date views of the simple type 2 coupon row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2880658.MyCouponActivity;

public final class CouponSimpleViewHolder
{
  TextView dateText;
  ImageView icon;
  TextView title;

  CouponSimpleViewHolder(MyCouponActivity activity)
  {
  }
}
