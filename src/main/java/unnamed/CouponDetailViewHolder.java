/*
 * Holds the eight views of a coupon detail row so CouponAdapter looks them up once per inflation;
 * the activity argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2880658.MyCouponActivity;

public final class CouponDetailViewHolder
{
  TextView detailButton;
  ImageView icon;
  TextView limitText;
  TextView rangeText;
  TextView subtitle;
  TextView summaryText;
  TextView title;
  TextView useButton;

  CouponDetailViewHolder(MyCouponActivity activity)
  {
  }
}
