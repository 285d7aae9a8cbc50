/*
 * Builds the change-username screen by inflating a layout into itself and finding two text fields.
 * It attaches a ChangeUsernameClickListener holding both fields to the submit view, then sets the
 * header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2880658.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout
{
	final ChangeUsernameActivity activity;

	private void initViews()
	{
		inflate(getContext(), 0x7f030011, this);
		EditText usernameInput = (EditText)findViewById(0x7f0a0048);
		EditText passwordInput = (EditText)findViewById(0x7f0a0049);
		((TextView)findViewById(0x7f0a004b)).setOnClickListener(new ChangeUsernameClickListener(this, activity, usernameInput, passwordInput));
		activity.setHeaderTitle(getResources().getString(0x7f0700a5), null);
	}

	public ChangeUsernameLayout(ChangeUsernameActivity changeUsernameActivity, Context context)
	{
		super(context);
		activity = changeUsernameActivity;
		// activity is set first because initViews passes it to the listener and calls
		// setHeaderTitle on it.
		initViews();
	}
}
