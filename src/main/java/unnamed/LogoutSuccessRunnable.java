/*
 * Main-thread step after a successful server logout: it clears the login, returns result code
 * 10099 with the isFromUserInfo flag, shows a toast of string resource 2131165298 and closes
 * OptionListActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2880658.OptionListActivity;

final class LogoutSuccessRunnable
  implements Runnable
{
  private LogoutRunnable owner;

  LogoutSuccessRunnable(LogoutRunnable runnable)
  {
    this.owner = runnable;
  }

  @Override
  public final void run()
  {
    // Clears the login, in memory and as saved for the next start, before the activity closes.
    ServerConfig.loginString = "";
    this.owner.owner.owner.adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").commit();
    Intent intent = new Intent();
    intent.putExtra("isFromUserInfo", this.owner.owner.owner.adapter.activity.fromUserInfo);
    this.owner.owner.owner.adapter.activity.setResult(10099, intent);
    Toast.makeText(this.owner.owner.owner.adapter.activity, this.owner.owner.owner.adapter.activity.getString(2131165298), Toast.LENGTH_SHORT).show();
    // finish only schedules the close, so the progress dialog can still be dismissed on the next
    // line.
    this.owner.owner.owner.adapter.activity.finish();
    OptionListActivity.getProgressDialog(this.owner.owner.owner.adapter.activity).dismiss();
  }
}
