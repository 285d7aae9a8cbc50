/*
 * Reports a login that failed with an exception: the exception is logged, and the user sees only
 * the generic network-error toast on the login layout's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.R;

/** The login failed on the way: the network error. */
final class LoginErrorRunnable
  implements Runnable
{
  private LoginTask task;
  private Exception exception;

  LoginErrorRunnable(LoginTask task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    ApiClient.log("LoginTask", String.valueOf(this.exception));
    Toast.makeText(this.task.owner.layout.activity, R.string.message_network_error, Toast.LENGTH_SHORT).show();
  }
}
