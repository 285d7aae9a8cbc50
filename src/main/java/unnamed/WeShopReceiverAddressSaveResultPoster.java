package unnamed;

import cn.zhui.client2880658.view.WeShopReceiverAddressAddView;

/**
 * Used when updating an address fails. It shows the result message on the UI thread.
 */
final class WeShopReceiverAddressSaveResultPoster
  implements Runnable
{
  private LoadResult response;
  private WeShopReceiverAddressSaveTask task;

  WeShopReceiverAddressSaveResultPoster(WeShopReceiverAddressSaveTask paramWeShopReceiverAddressSaveTask, LoadResult paramLoadResult)
  {
    this.task = paramWeShopReceiverAddressSaveTask;
    this.response = paramLoadResult;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.task.listener.addView, WeShopReceiverAddressAddView.getActivity(this.task.listener.addView), this.response.message);
  }
}
