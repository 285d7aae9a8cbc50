/*
 * Reports a failed password change by logging the exception under the task's tag, then showing the
 * network error toast on the activity of the task's owner.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.R;

/** The password change failed on the way: the network error. */
final class ChangePasswordErrorRunnable
  implements Runnable
{
  private ChangePasswordTask task;
  private Exception exception;

  ChangePasswordErrorRunnable(ChangePasswordTask task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    // String.valueOf also prints a null exception, as "null".
    ApiClient.log("ChangePasswordTask", String.valueOf(this.exception));
    Toast.makeText(this.task.owner.layout.activity, R.string.message_network_error, Toast.LENGTH_SHORT).show();
  }
}
