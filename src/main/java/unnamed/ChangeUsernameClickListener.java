package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2880658.ChangeUsernameActivity;

/** Sends the new user name, with the password that confirms it, on a work thread. */
final class ChangeUsernameClickListener
  implements View.OnClickListener
{
  final ChangeUsernameLayout layout;
  final EditText usernameField;
  final EditText passwordField;

  ChangeUsernameClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText usernameInput, EditText passwordInput)
  {
    this.layout = layout;
    this.usernameField = usernameInput;
    this.passwordField = passwordInput;
  }

  @Override
  public final void onClick(View view)
  {
    new Thread(new ChangeUsernameTask(this)).start();
  }
}
