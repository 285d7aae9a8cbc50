/*
 * Builds the login screen by inflating a layout into itself and finding the username and password
 * fields and the submit text view. It attaches a LoginClickListener to the submit view, then sets
 * the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2880658.LoginActivity;

public final class LoginLayout extends RelativeLayout
{
	final LoginActivity activity;

	private void initViews()
	{
		inflate(getContext(), 0x7f030041, this);
		EditText usernameInput = (EditText)findViewById(0x7f0a0089);
		EditText passwordInput = (EditText)findViewById(0x7f0a010f);
		TextView textview = (TextView)findViewById(0x7f0a0110);
		textview.setOnClickListener(new LoginClickListener(this, activity, usernameInput, passwordInput));
		activity.setHeaderTitle(getResources().getString(0x7f0700ac), null);
	}

	public LoginLayout(LoginActivity loginActivity, Context context)
	{
		super(context);
		activity = loginActivity;
		// activity is assigned before initViews because the listener and setHeaderTitle both use
		// it.
		initViews();
	}
}
