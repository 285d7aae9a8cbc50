/*
 * Caches the five views of a type 1 or 3 coupon row without buttons; the activity argument is not
 * stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2880658.MyCouponActivity;

public final class CouponViewHolder
{
  TextView dateText;
  ImageView icon;
  TextView limitText;
  TextView subtitle;
  TextView title;

  CouponViewHolder(MyCouponActivity activity)
  {
  }
}
