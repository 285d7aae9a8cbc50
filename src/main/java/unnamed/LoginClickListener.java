/*
 * Click listener for the login button. It reads and trims both fields, and starts a LoginTask on a
 * new thread only when neither is empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2880658.LoginActivity;

final class LoginClickListener
	implements android.view.View.OnClickListener
{

	final LoginLayout layout;
	private EditText usernameField;
	private EditText passwordField;

	LoginClickListener(LoginLayout loginLayout, LoginActivity loginActivity, EditText usernameInput, EditText passwordInput)
	{
		layout = loginLayout;
		usernameField = usernameInput;
		passwordField = passwordInput;
	}

	public final void onClick(View view)
	{
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		// Whitespace-only input trims to an empty string, so such a click is silently ignored: no
		// request is sent and no message is shown.
		if (username != null && password != null && !username.equals("") && !password.equals(""))
			(new Thread(new LoginTask(this, username, password))).start();
	}
}
