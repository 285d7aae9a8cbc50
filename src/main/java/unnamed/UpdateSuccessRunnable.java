/*
 * Runnable that offers a found update: a dialog with the given message, whose Download button
 * opens downUrl through an ACTION_VIEW intent and whose Cancel button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2880658.OptionListActivity;
import cn.zhui.client2880658.R;

/** A newer version: shows it with the choice to download it. */
final class UpdateSuccessRunnable
  implements Runnable
{
  private UpdateCheckTask task;
  private String message;
  private String downUrl;

  UpdateSuccessRunnable(UpdateCheckTask task, String message, String downUrl)
  {
    this.task = task;
    this.message = message;
    this.downUrl = downUrl;
  }

  @Override
  public final void run()
  {
    // The activity is read once into a local so that the button's lambda can capture it and start
    // the intent from it.
    OptionListActivity activity = this.task.owner.adapter.activity;
    new AlertDialog.Builder(activity).setTitle(R.string.title_update).setMessage(this.message)
        .setPositiveButton(R.string.button_download, (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.downUrl))))
        .setNegativeButton(R.string.button_cancel, null).show();
  }
}
