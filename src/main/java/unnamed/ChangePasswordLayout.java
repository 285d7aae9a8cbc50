/*
 * Builds the change-password screen by inflating a layout into itself and finding the old and new
 * password fields. It wires the submit view to a ChangePasswordClickListener holding both fields,
 * then sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2880658.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout
{
	final ChangePasswordActivity activity;

	private void initViews()
	{
		inflate(getContext(), 0x7f030017, this);
		EditText oldPasswordInput = (EditText)findViewById(0x7f0a0058);
		EditText newPasswordInput = (EditText)findViewById(0x7f0a0059);
		((TextView)findViewById(0x7f0a005a)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordInput, newPasswordInput));
		activity.setHeaderTitle(getResources().getString(0x7f0700a6), null);
	}

	public ChangePasswordLayout(ChangePasswordActivity changePasswordActivity, Context context)
	{
		super(context);
		activity = changePasswordActivity;
		// activity must be assigned before initViews, which passes it to the listener and calls
		// setHeaderTitle on it.
		initViews();
	}
}
