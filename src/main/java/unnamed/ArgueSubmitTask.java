package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.WeShopArgueActivity;

import java.net.URLEncoder;

/**
 * Sends the argue message for an order off the UI thread. On success it sets result 60235 and
 * closes the screen.
 */
final class ArgueSubmitTask
  implements Runnable
{
  private ArgueSubmitListener owner;

  ArgueSubmitTask(ArgueSubmitListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    try
    {
      WeShopArgueActivity activity = this.owner.activity;
      String query = WeShopArgueActivity.getOrderInfo(this.owner.activity).query;
      String message = WeShopArgueActivity.getMessageInput(this.owner.activity).getText().toString();
      // Only the message is URL-encoded, with the platform default charset; query is appended as
      // it is.
      String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderArgue." + ServerConfig.pageExtension + "?" + query + "&msg=" + URLEncoder.encode(message) + ServerConfig.getCommonParams(activity);
      final LoadResult result = new LoadResult(HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
      WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
      if (!result.success)
      {
        // this runs on a worker thread, so the toast is shown on the UI thread
        activity.runOnUiThread(new Runnable()
        {
          @Override
          public void run()
          {
            Toast.makeText(ArgueSubmitTask.this.owner.activity, result.message, Toast.LENGTH_SHORT).show();
          }
        });
        return;
      }
      // 60235 is the same code that WeShopPayResultHandler compares against its request code.
      this.owner.activity.setResult(60235);
      this.owner.activity.finish();
      return;
    }
    catch (Exception e)
    {
      // A failed request closes the progress dialog and says so; the message stays to send again.
      e.printStackTrace();
      WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
      this.owner.activity.runOnUiThread(() -> Toast.makeText(this.owner.activity, R.string.message_network_error, Toast.LENGTH_SHORT).show());
    }
  }
}
