/*
 * Runs on the thread started by WeShopReceiverAddressDeleteClickListener and sends the shown
 * receiver, flagged as default, through ApiClient.updateReceiver. On success the activity finishes
 * with result code 10003 and an empty intent. On failure the server's message is posted to the UI
 * handler, and on an exception a network error is shown. The loading dialog is dismissed on each
 * path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopReceiverAddressDetailView;

final class WeShopReceiverAddressDeleteTask
  implements Runnable
{
  final WeShopReceiverAddressDeleteClickListener listener;

  WeShopReceiverAddressDeleteTask(WeShopReceiverAddressDeleteClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    // marks the address as default before sending it
    WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = true;
    try
    {
      LoadResult loadResult = ApiClient.updateReceiver(WeShopReceiverAddressDetailView.getActivity(this.listener.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view));
      if (!loadResult.success)
      {
        WeShopReceiverAddressDetailView.getUiHandler(this.listener.view).post(new WeShopReceiverAddressDeleteResultPoster(this, loadResult));
      }
      else
      {
        // setResult comes before finish so the caller receives 10003; the empty intent carries no
        // extras.
        WeShopReceiverAddressDetailView.getActivity(this.listener.view).setResult(10003, new Intent());
        WeShopReceiverAddressDetailView.getActivity(this.listener.view).finish();
      }
      WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.view).dismiss();
    }
    catch (Exception e)
    {
      WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.view).dismiss();
      e.printStackTrace();
      WeShopReceiverAddressDetailView.getUiHandler(this.listener.view).post(() -> ActionHandler.showError(WeShopReceiverAddressDetailView.getActivity(this.listener.view),
          WeShopReceiverAddressDetailView.getActivity(this.listener.view).getString(R.string.message_network_error), null));
    }
  }
}
