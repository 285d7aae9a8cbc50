/*
 * Shows the status message of a SaveAddressResult on the address-add view;
 * WeShopReceiverAddressSaveTask posts it to the UI handler when adding a new address returns an
 * unsuccessful status.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopReceiverAddressAddView;

final class WeShopReceiverAddressSaveSuccessPoster
  implements Runnable
{
  private SaveAddressResult response;
  private WeShopReceiverAddressSaveTask task;

  WeShopReceiverAddressSaveSuccessPoster(WeShopReceiverAddressSaveTask task, SaveAddressResult response)
  {
    this.task = task;
    this.response = response;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.task.listener.addView, WeShopReceiverAddressAddView.getActivity(this.task.listener.addView), this.response.status.message);
  }
}
