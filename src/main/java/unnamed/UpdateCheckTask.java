/*
 * Asks the server's Update endpoint about a new version and reports through the activity's
 * handler. On success it builds a message of three labelled lines: the first built only from
 * string resources, then the server's version and its notes. It posts that message, with the
 * download URL, to UpdateSuccessRunnable. A refused check posts UpdateFailureRunnable, and any
 * exception posts UpdateErrorRunnable.
 */
package unnamed;

import cn.zhui.client2880658.OptionListActivity;

final class UpdateCheckTask
  implements Runnable
{
  final UpdateCheckListener owner;

  UpdateCheckTask(UpdateCheckListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void run()
  {
    try {
      OptionListActivity activity = this.owner.adapter.activity;
      String baseUrl = ServerConfig.getBaseUrl(activity, "");
      String url = baseUrl + "/utility/Update." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(activity);
      UpdateResult updateResult = new UpdateResult(HttpClient.request(activity, url, 0, true, true));
      if (updateResult.status.success)
      {
        String message = this.owner.adapter.activity.getString(2131165288) + "：" + this.owner.adapter.activity.getString(2131165706) + "\n" + this.owner.adapter.activity.getString(2131165295) + "：" + updateResult.version + "\n" + this.owner.adapter.activity.getString(2131165296) + "：" + updateResult.notes;
        this.owner.adapter.activity.handler.post(new UpdateSuccessRunnable(this, message, updateResult.downloadUrl));
        
      }
      else
      {
        this.owner.adapter.activity.handler.post(new UpdateFailureRunnable(this, updateResult));
      }
    }
    catch (Exception exception)
    {
      // The exception is not printed here; it is handed as it is to UpdateErrorRunnable.
      this.owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, exception));
    }
  }
}
