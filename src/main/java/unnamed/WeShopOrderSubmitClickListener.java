/*
 * On click, hands the order's submit action to ActionHandler, using the activity and order info
 * taken from the WeShopOrderSubmitView; no checks run before the call.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopOrderSubmitView;

public final class WeShopOrderSubmitClickListener
  implements View.OnClickListener
{
  private WeShopOrderSubmitView submitView;

  public WeShopOrderSubmitClickListener(WeShopOrderSubmitView submitView)
  {
    this.submitView = submitView;
  }

  public final void onClick(View view)
  {
    ActionHandler.handleAction(WeShopOrderSubmitView.getActivity(this.submitView), WeShopOrderSubmitView.getOrderInfo(this.submitView).submitAction, null);
  }
}
