/*
 * Shows an account dialog on a click, chosen by loginInfo. A non-empty value offers logout, with
 * LogoutConfirmListener on the positive button. An empty value offers login, register or cancel
 * through LoginNavListener, RegisterNavListener and LoginCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2880658.UserInfoActivity;

final class UserAccountClickListener
  implements View.OnClickListener
{
  final UserInfoHost host;
  private String loginInfo;

  /**
   * The activity argument is not kept; the dialogs and listeners reach the activity through host.
   */
  UserAccountClickListener(UserInfoHost host, UserInfoActivity activity, String loginInfo)
  {
    this.host = host;
    this.loginInfo = loginInfo;
  }

  @Override
  public final void onClick(View view)
  {
    if (!this.loginInfo.equals(""))
    {
      new AlertDialog.Builder(this.host.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165378).setPositiveButton(2131165221, new LogoutConfirmListener(this)).setNegativeButton(2131165222, new LogoutCancelListener(this)).show();
    }
    else
    {
      new AlertDialog.Builder(this.host.activity).setIcon(2130837672).setTitle(2131165224).setMessage(this.host.activity.getString(2131165727)).setPositiveButton(2131165228, new LoginNavListener(this)).setNeutralButton(2131165267, new RegisterNavListener(this)).setNegativeButton(2131165268, new LoginCancelListener(this)).show();
    }
  }
}
