/*
 * Runnable that shows the status message the server returned for an update check in a dialog on
 * the option list activity, with a single OK button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2880658.R;

/** No newer version, or a refusal: shows the server's message. */
final class UpdateFailureRunnable
  implements Runnable
{
  private UpdateCheckTask task;
  private UpdateResult result;

  UpdateFailureRunnable(UpdateCheckTask task, UpdateResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    // result and its status must be non-null, or this throws before the dialog shows.
    new AlertDialog.Builder(this.task.owner.adapter.activity).setTitle(R.string.label_message_dialog)
        .setMessage(this.result.status.message).setPositiveButton(R.string.button_ok, null).show();
  }
}
