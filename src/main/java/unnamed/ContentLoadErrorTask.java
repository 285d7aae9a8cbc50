/*
 * Logs the load error and shows a dialog. Retry shows the progress dialog again and starts the
 * view's loadContent on a new thread, while exit finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.ContentShowView;

/** The content could not be had: retry, or leave the reader. */
final class ContentLoadErrorTask
  implements Runnable
{
  private ContentLoadTask task;
  private Exception error;

  ContentLoadErrorTask(ContentLoadTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  @Override
  public final void run()
  {
    ContentShowView view = this.task.view;
    ApiClient.log("ZhuiDebug", String.valueOf(this.error));
    new AlertDialog.Builder(view.context).setTitle(R.string.label_message_dialog).setMessage(R.string.message_network_error)
        .setPositiveButton(R.string.button_retry, (dialog, which) -> {
          // The progress dialog comes back before the reload starts, so the user sees the page is
          // busy again.
          view.progressDialog.show();
          new Thread(view.loadContent).start();
        })
        .setNegativeButton(R.string.button_exit, (dialog, which) -> view.context.finish()).show();
  }
}
