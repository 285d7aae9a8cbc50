package unnamed;

import android.widget.Toast;

/** The server's answer to a password change, whether it took it or not. */
final class ChangePasswordMessageRunnable
  implements Runnable
{
  private ChangePasswordTask task;
  private String message;

  ChangePasswordMessageRunnable(ChangePasswordTask task, String message)
  {
    this.task = task;
    this.message = message;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.task.owner.layout.activity, this.message, Toast.LENGTH_SHORT).show();
  }
}
