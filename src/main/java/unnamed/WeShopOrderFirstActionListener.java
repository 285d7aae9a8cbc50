package unnamed;

import android.view.View;

/** The first action button of a product row runs that row's action. */
final class WeShopOrderFirstActionListener
  implements View.OnClickListener
{
  private WeShopOrderDetailAdapter adapter;
  private WeShopOrderItem item;

  WeShopOrderFirstActionListener(WeShopOrderDetailAdapter adapter, WeShopOrderItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    ActionHandler.handleAction(this.adapter.activity, (ActionItem)this.item.actions.get(0), null);
  }
}
