/*
 * Shows the message of a failed update response on the address-add view;
 * WeShopReceiverAddressSaveTask posts it to the UI handler when updating an existing address
 * fails.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopReceiverAddressAddView;

final class WeShopReceiverAddressSaveResultPoster
  implements Runnable
{
  private LoadResult response;
  private WeShopReceiverAddressSaveTask task;

  WeShopReceiverAddressSaveResultPoster(WeShopReceiverAddressSaveTask task, LoadResult response)
  {
    this.task = task;
    this.response = response;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.task.listener.addView, WeShopReceiverAddressAddView.getActivity(this.task.listener.addView), this.response.message);
  }
}
