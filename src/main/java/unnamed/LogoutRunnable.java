package unnamed;

import android.os.Handler;

import cn.zhui.client2880658.OptionListActivity;

/**
 * Sends the logout request off the UI thread.
 */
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
      OptionListActivity activity = this.owner.owner.adapter.activity;
      StringBuilder urlBuilder = new StringBuilder(String.valueOf(ServerConfig.getBaseUrl(activity, "")));
      urlBuilder.append("/weshop/login/WsUserLogout.");
      String suffix = ServerConfig.pageExtension;
      String url = urlBuilder.toString() + suffix + "?" + ServerConfig.getCommonParams(activity);
      // Only the StatusInfo object of the response decides success.
      boolean success = new LoadResult(HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo")).success;
      // Either result is posted to the activity handler so the toast and dialog changes happen on
      // the main thread.
      if (success)
      {
        Handler successHandler = this.owner.owner.adapter.activity.handler;
        LogoutSuccessRunnable successRunnable = new LogoutSuccessRunnable(this);
        successHandler.post(successRunnable);
      }

      else
      {
    	 Handler failureHandler =  this.owner.owner.adapter.activity.handler;
    	 LogoutFailureRunnable failureRunnable =new LogoutFailureRunnable(this);
         failureHandler.post(failureRunnable);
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
