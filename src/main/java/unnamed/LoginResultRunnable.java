/*
 * Shows the server's refusal message for a login, as a short toast on the login layout's activity.
 */
package unnamed;

import android.widget.Toast;

/** A refused login: the server's message. */
final class LoginResultRunnable
  implements Runnable
{
  private LoginTask task;
  private LoginResult result;

  LoginResultRunnable(LoginTask task, LoginResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    // The text is the message field of the login answer's StatusInfo, as the server sent it.
    Toast.makeText(this.task.owner.layout.activity, this.result.status.message, Toast.LENGTH_SHORT).show();
  }
}
