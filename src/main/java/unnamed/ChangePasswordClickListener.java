/*
 * Click listener for the change-password submit view. It holds the layout and both password
 * fields, and on each click starts a ChangePasswordTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2880658.ChangePasswordActivity;

final class ChangePasswordClickListener
	implements android.view.View.OnClickListener
{

	final ChangePasswordLayout layout;
	final EditText oldPasswordField;
	final EditText newPasswordField;

	ChangePasswordClickListener(ChangePasswordLayout changePasswordLayout, ChangePasswordActivity changePasswordActivity, EditText oldPasswordInput, EditText newPasswordInput)
	{
		layout = changePasswordLayout;
		oldPasswordField = oldPasswordInput;
		newPasswordField = newPasswordInput;
	}

	/**
	 * The network request runs off the UI thread; every click starts its own thread, so repeated
	 * clicks send repeated requests.
	 */
	public final void onClick(View view)
	{
		(new Thread(new ChangePasswordTask(this))).start();
	}
}
