/*
 * Runnable that logs the exception an update check failed with and shows a network error dialog on
 * the option list activity, with a single OK button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2880658.R;

/** The check failed on the way: shows the network error. */
final class UpdateErrorRunnable
  implements Runnable
{
  private UpdateCheckTask task;
  private Exception exception;

  UpdateErrorRunnable(UpdateCheckTask task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    // String.valueOf turns a null exception into "null" instead of throwing.
    ApiClient.log("UpdateCheckTask", String.valueOf(this.exception));
    new AlertDialog.Builder(this.task.owner.adapter.activity).setTitle(R.string.label_message_dialog)
        .setMessage(R.string.message_network_error).setPositiveButton(R.string.button_ok, null).show();
  }
}
