/*
 * Background job that sends the old and new passwords to the password-edit endpoint. It posts the
 * server's message to the activity's handler so it is shown on the UI thread, and on success it
 * blanks the stored password and finishes the activity. Any exception is posted instead to the
 * same handler as a ChangePasswordErrorRunnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2880658.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask
	implements Runnable
{

	final ChangePasswordClickListener owner;

	ChangePasswordTask(ChangePasswordClickListener changePasswordClickListener)
	{
		owner = changePasswordClickListener;
	}

	public final void run()
	{
		try
		{
			String oldPassword = owner.oldPasswordField.getText().toString();
			String newPassword = owner.newPasswordField.getText().toString();
			ChangePasswordActivity changePasswordActivity = owner.layout.activity;
			// Both passwords are URL-encoded so characters such as & or = cannot break the query
			// string. The common parameters from ServerConfig are appended last.
			String url = ServerConfig.getBaseUrl(changePasswordActivity, "") + "/passport/UserPswEdit." + ServerConfig.pageExtension + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + ServerConfig.getCommonParams(changePasswordActivity);
			ApiResult apiResult = new ApiResult(HttpClient.request(changePasswordActivity, url, 0, false, true));
			String message = apiResult.status.message;
			android.os.Handler handler = ChangePasswordActivity.getHandler(owner.layout.activity);
			ChangePasswordMessageRunnable messageRunnable = new ChangePasswordMessageRunnable(this, message);
			// The message is posted whatever the outcome, so the user sees the server's text on
			// both success and failure.
			handler.post(messageRunnable);
			if (apiResult.status.success)
			{
				SharedPreferences sharedpreferences = owner.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedpreferences.edit();
				// Only the "password" entry in the "login" preferences is blanked; no other key
				// there is touched.
				editor.putString("password", "");
				editor.commit();
				owner.layout.activity.finish();
			}
		}
		catch (Exception exception)
		{
			ChangePasswordActivity errorActivity = owner.layout.activity;
			ChangePasswordErrorRunnable errorRunnable = new ChangePasswordErrorRunnable(this, exception);
			ChangePasswordActivity.getHandler(errorActivity).post(errorRunnable);
		}
	}
}
