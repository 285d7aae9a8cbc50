/*
 * Runs on the thread started by LogoutClickListener and logs the user out on the server. It
 * requests WsUserLogout with the common parameters and reads success from the reply's StatusInfo
 * object. It then posts LogoutSuccessRunnable or LogoutFailureRunnable to the activity's handler.
 */
package unnamed;

import cn.zhui.client2880658.OptionListActivity;

final class LogoutRunnable
  implements Runnable
{
  final LogoutClickListener owner;

  LogoutRunnable(LogoutClickListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      // The activity is reached through the click listener, its LogoutOptionListener owner and
      // that owner's adapter.
      OptionListActivity activity = this.owner.owner.adapter.activity;
      String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(activity);
      boolean success = new LoadResult(HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo")).success;
      if (success)
      {
        this.owner.owner.adapter.activity.handler.post(new LogoutSuccessRunnable(this));
      }

      else
      {
        this.owner.owner.adapter.activity.handler.post(new LogoutFailureRunnable(this));
      }
    }
    catch (Exception exception)
    {
      // A failed request is a failed logout.
      exception.printStackTrace();
      this.owner.owner.adapter.activity.handler.post(new LogoutFailureRunnable(this));
    }
  }
}
