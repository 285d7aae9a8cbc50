package unnamed;

import android.view.View;

/** The left cell of a shop home row opens its goods. */
final class ShopLeftClickListener
  implements View.OnClickListener
{
  private ShopHomeAdapter adapter;
  private PersonalCenterMenuItem item;

  ShopLeftClickListener(ShopHomeAdapter adapter, PersonalCenterMenuItem item)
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
