/*
 * Caches the child views of one row in the personal center list; the constructor keeps nothing and
 * the fields stay null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2880658.view.WeShopPersonalCenterView;

public final class WeShopPersonalCenterOrderHolder
{
  LinearLayout contentLayout;
  TextView countText;
  ImageView iconView;
  ImageView arrowView;
  LinearLayout titleLayout;
  TextView titleText;
  TextView subtitleText;
  TextView hintText;

  WeShopPersonalCenterOrderHolder(WeShopPersonalCenterView weShopPersonalCenterView)
  {
  }
}
