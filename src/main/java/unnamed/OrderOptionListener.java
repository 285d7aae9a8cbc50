package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopOrderSubmitView;

/** A delivery or packing option of the order preview: choosing it asks the server for the new fees. */
public final class OrderOptionListener
  implements View.OnClickListener
{
  final WeShopOrderSubmitView view;
  private final String kind;
  private final int option;

  /** kind "Delivery" or "Packing"; null only refreshes the preview. */
  public OrderOptionListener(WeShopOrderSubmitView view, String kind, int option)
  {
    this.view = view;
    this.kind = kind;
    this.option = option;
  }

  @Override
  public final void onClick(View button)
  {
    OrderParams params = WeShopOrderSubmitView.getOrderParams(this.view);
    if ("Delivery".equals(this.kind))
      params.delivery = this.option;
    else if ("Packing".equals(this.kind))
      params.packing = this.option;
    new Thread(new OrderPreviewLoader(this)).start();
  }
}
