/*
 * Runs a personal center menu item's action through ActionHandler with the adapter's activity,
 * then flags the center view with setNeedsRefresh(true).
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopPersonalCenterView;

final class WeShopPersonalCenterMenuClickListener
  implements View.OnClickListener
{
  private PersonalCenterMenuItem item;
  private WeShopPersonalCenterAdapter owner;

  WeShopPersonalCenterMenuClickListener(WeShopPersonalCenterAdapter owner, PersonalCenterMenuItem item)
  {
    this.owner = owner;
    this.item = item;
  }

  public final void onClick(View view)
  {
    ActionHandler.handleAction(this.owner.activity, this.item.action, null);
    WeShopPersonalCenterView.setNeedsRefresh(this.owner.centerView, true);
  }
}
