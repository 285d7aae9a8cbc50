package unnamed;

import android.view.View;

/** A tap on a product row opens the product's goods page. */
final class WeShopOrderItemClickListener
  implements View.OnClickListener
{
  private WeShopOrderDetailAdapter adapter;
  private WeShopOrderItem item;

  WeShopOrderItemClickListener(WeShopOrderDetailAdapter adapter, WeShopOrderItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    ActionHandler.handleAction(this.adapter.activity, this.item.product, null);
  }
}
