/*
 * Posted by LogoutRunnable after a refused or failed logout: it shows a short toast of string
 * resource 2131165299 and closes the progress dialog, leaving the stored login untouched.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.OptionListActivity;

final class LogoutFailureRunnable
  implements Runnable
{
  private LogoutRunnable owner;

  LogoutFailureRunnable(LogoutRunnable runnable)
  {
    this.owner = runnable;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.owner.owner.owner.adapter.activity, this.owner.owner.owner.adapter.activity.getString(2131165299), Toast.LENGTH_SHORT).show();
    OptionListActivity.getProgressDialog(this.owner.owner.owner.adapter.activity).dismiss();
  }
}
