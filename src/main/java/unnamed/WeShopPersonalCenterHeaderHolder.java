/*
 * Holds the views of the personal center header so they can be filled without looking them up
 * again. The constructor takes the center view but keeps nothing, and all fields start null and
 * are package-visible for assignment.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2880658.component.LayoutImageView;
import cn.zhui.client2880658.component.RoundImageView;
import cn.zhui.client2880658.view.WeShopPersonalCenterView;

public final class WeShopPersonalCenterHeaderHolder
{
  RoundImageView avatarView;
  View divider;
  LayoutImageView vipIconView;
  TextView levelText;
  TextView phoneText;
  TextView addressText;
  ImageView badgeView;
  TextView nameText;
  LinearLayout layout;

  WeShopPersonalCenterHeaderHolder(WeShopPersonalCenterView weShopPersonalCenterView)
  {
  }
}
