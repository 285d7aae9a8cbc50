/*
 * Sends the order request off the UI thread while a loading dialog shows. Back on the UI thread it
 * either shows an error or runs the pay action the server returned, then closes the current
 * screen.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import org.json.JSONObject;

import cn.zhui.client2880658.R;

/** Places the order that the submit action's actionParam describes, then goes on to paying it. */
final class OrderCreateTask extends AsyncTask
{
  private final Activity activity;
  private final ActionItem item;
  private final LoadingDialog dialog;

  OrderCreateTask(Activity activity, ActionItem item)
  {
    this.activity = activity;
    this.item = item;
    // The dialog is shown as soon as the task is built, before execute; onPostExecute is the only
    // place that dismisses it.
    this.dialog = LoadingDialog.create(activity);
    this.dialog.show();
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      String url = ServerConfig.getBaseUrl(this.activity, "") + "/weshop/order/WsOrderCreate." + ServerConfig.pageExtension + "?" + this.item.actionParam
          + ServerConfig.getCommonParams(this.activity);
      return HttpClient.request(this.activity, url, 0, false, false);
    }
    catch (Exception e)
    {
      // Any exception, whether from the network or from parsing, becomes null, and onPostExecute
      // turns that into the network error message.
      ApiClient.log("OrderCreateTask", String.valueOf(e));
      return null;
    }
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    this.dialog.dismiss();
    JSONObject answer = (JSONObject)result;
    if (answer == null)
      ActionHandler.showError(this.activity, this.activity.getString(R.string.message_network_error), null);
    else if (!new LoadResult(answer.optJSONObject("StatusInfo")).success)
      ActionHandler.showError(this.activity, answer.optJSONObject("StatusInfo").optString("Message"), null);
    else
    {
      ActionHandler.handleAction(this.activity, new ActionItem(answer.optJSONObject("PayAction")), null);
      this.activity.finish();
    }
  }
}
