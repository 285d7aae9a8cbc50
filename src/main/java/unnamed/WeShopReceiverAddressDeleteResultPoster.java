/*
 * Shows an error dialog on the activity of the task listener's view, with the load result's
 * message as its text; it runs whenever it is posted.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopReceiverAddressDetailView;

/** Shows why an address could not be made the default one. */
final class WeShopReceiverAddressDeleteResultPoster implements Runnable
{
  private final WeShopReceiverAddressDeleteTask task;
  private final LoadResult result;

  WeShopReceiverAddressDeleteResultPoster(WeShopReceiverAddressDeleteTask task, LoadResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public void run()
  {
    ActionHandler.showError(WeShopReceiverAddressDetailView.getActivity(this.task.listener.view), this.result.message, null);
  }
}
