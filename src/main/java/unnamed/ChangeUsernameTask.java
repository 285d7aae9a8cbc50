/*
 * Runs on a work thread and builds the rename request from the two input fields, then sends it and
 * posts the server's message to the UI thread through the activity's handler. On success it also
 * stores the name in the "login" preferences and posts finish. Any exception posts the network
 * error toast instead.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.zhui.client2880658.ChangeUsernameActivity;
import cn.zhui.client2880658.R;

/** Asks the server to rename the logged-in user; on success the stored name follows and the screen closes. */
final class ChangeUsernameTask
  implements Runnable
{
  private ChangeUsernameClickListener owner;

  ChangeUsernameTask(ChangeUsernameClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    ChangeUsernameActivity activity = this.owner.layout.activity;
    Handler handler = ChangeUsernameActivity.getHandler(activity);
    try
    {
      // The name is trimmed, both before it is sent and before it is stored, but the password goes
      // as typed.
      String username = this.owner.usernameField.getText().toString().trim();
      String url = ServerConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit." + ServerConfig.pageExtension + "?NewUserName=" + URLEncoder.encode(username)
          + "&PassWord=" + URLEncoder.encode(this.owner.passwordField.getText().toString()) + ServerConfig.getCommonParams(activity);
      ApiResult result = new ApiResult(HttpClient.request(activity, url, 0, false, true));
      handler.post(() -> Toast.makeText(activity, result.status.message, Toast.LENGTH_SHORT).show());
      if (result.status.success)
      {
        // commit writes at once, and it runs here on the work thread, before finish is posted.
        activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", username).commit();
        handler.post(activity::finish);
      }
    }
    catch (Exception e)
    {
      ApiClient.log("ChangeUsernameTask", String.valueOf(e));
      handler.post(() -> Toast.makeText(activity, R.string.message_network_error, Toast.LENGTH_SHORT).show());
    }
  }
}
