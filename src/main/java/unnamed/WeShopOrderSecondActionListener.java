package unnamed;

import android.view.View;

/** The second action button of a product row runs that row's action. */
final class WeShopOrderSecondActionListener
  implements View.OnClickListener
{
  private WeShopOrderDetailAdapter adapter;
  private WeShopOrderItem item;

  WeShopOrderSecondActionListener(WeShopOrderDetailAdapter adapter, WeShopOrderItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    ActionHandler.handleAction(this.adapter.activity, (ActionItem)this.item.actions.get(1), null);
  }
}
