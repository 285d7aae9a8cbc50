/*
 * Shows on a click who is logged in, with a button that leads on to the account menu.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client2880658.R;

/** Row 6: the account dialog, who is logged in, with the way to the account menu. */
final class AccountOptionListener
  implements View.OnClickListener
{
  final OptionListAdapter adapter;

  AccountOptionListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    // The name comes from the "login" preferences, with "" when it is not stored; whether anyone
    // is logged in is judged from ServerConfig.loginString, not from this name.
    String user = this.adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
    new AlertDialog.Builder(this.adapter.activity).setTitle(R.string.title_manage_account)
        .setMessage(ServerConfig.loginString.equals("") ? this.adapter.activity.getString(R.string.msg_not_logged_in) : this.adapter.activity.getString(R.string.label_current_user) + user)
        .setPositiveButton(R.string.title_manage_account, new ManageAccountClickListener(this)).setNegativeButton(R.string.button_cancel, null).show();
  }
}
