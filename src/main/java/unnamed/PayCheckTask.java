/*
 * Asks the server, from a worker thread, whether the order named by the activity's TID and TIDs is
 * paid, then posts the outcome to the activity's handler. Only a successful status with paid set
 * posts PaySuccessTask. Any other answer posts PayCheckFailTask, and an exception posts a task
 * that closes the dialog and shows the network error toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.WeShopPayActivity;

final class PayCheckTask
  implements Runnable
{
  /**
   * Kept so the posted tasks can dismiss the dialog that started the check.
   */
  final DialogInterface dialog;
  final PayCheckDialogListener owner;

  PayCheckTask(PayCheckDialogListener owner, DialogInterface dialog)
  {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public final void run()
  {
    try
    {
      WeShopPayActivity activity = this.owner.activity;
      long tid = WeShopPayActivity.getTid(this.owner.activity);
      String tids = WeShopPayActivity.getTids(this.owner.activity);
      String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderPayCheck." + ServerConfig.pageExtension + "?TID=" + tid + "&TIDs=" + tids + ServerConfig.getCommonParams(activity);
      PayCheckResponse response = new PayCheckResponse(HttpClient.request(activity, url, 0, true, false));
      // Both flags must hold, so a success status for an unpaid order still takes the failure
      // path.
      if ((response.status.success) && (response.paid))
      {
        WeShopPayActivity.getHandler(this.owner.activity).post(new PaySuccessTask(this));
        return;
      }
      WeShopPayActivity.getHandler(this.owner.activity).post(new PayCheckFailTask(this));
      return;
    }
    catch (Exception e)
    {
      // Without an answer the check closes its dialog and says so.
      e.printStackTrace();
      WeShopPayActivity.getHandler(this.owner.activity).post(() -> {
        this.dialog.dismiss();
        Toast.makeText(this.owner.activity, R.string.message_network_error, Toast.LENGTH_SHORT).show();
      });
    }
  }
}
