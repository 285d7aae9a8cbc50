package unnamed;

import android.view.View;

/** The right cell of a shop home row opens its goods. */
final class ShopRightClickListener
  implements View.OnClickListener
{
  private ShopHomeAdapter adapter;
  private PersonalCenterMenuItem item;

  ShopRightClickListener(ShopHomeAdapter adapter, PersonalCenterMenuItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    ActionHandler.handleAction(this.adapter.activity, this.item.action, null);
  }
}
