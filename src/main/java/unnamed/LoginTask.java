/*
 * Background login job that sends the username and password to the user-login endpoint. On success
 * it stores the returned login string, sets RESULT_OK and finishes the activity. On a failed
 * status it posts a LoginResultRunnable to the activity's handler, and on any exception it posts a
 * LoginErrorRunnable, leaving stored state unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2880658.LoginActivity;

import java.net.URLEncoder;

final class LoginTask
	implements Runnable
{

	final LoginClickListener owner;
	private String username;
	private String password;

	LoginTask(LoginClickListener loginClickListener, String username, String password)
	{
		owner = loginClickListener;
		this.username = username;
		this.password = password;
	}

	public final void run()
	{
		try
		{
			LoginActivity activity = owner.layout.activity;
			// Credentials are URL-encoded so special characters cannot break the query string.
			String url = ServerConfig.getBaseUrl(activity, "") + "/passport/UserLogin." + ServerConfig.pageExtension + "?u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password) + ServerConfig.getCommonParams(activity);
			LoginResult loginResult = new LoginResult(HttpClient.request(activity, url, 0, false, true));
			if (loginResult.status.success)
			{
				// The login string is kept both in the static ServerConfig field and in the
				// "login" preferences. The username is saved as well, while the password entry is
				// blanked rather than kept.
				ServerConfig.loginString = loginResult.loginString;
				SharedPreferences.Editor editor = owner.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", loginResult.loginString);
				editor.putString("username", username);
				editor.putString("password", "");
				editor.commit();
				owner.layout.activity.setResult(Activity.RESULT_OK);
				owner.layout.activity.finish();
			} else
			{
				LoginActivity.getHandler(owner.layout.activity).post(new LoginResultRunnable(this, loginResult));
			}
		}
		catch (Exception exception)
		{
			LoginActivity.getHandler(owner.layout.activity).post(new LoginErrorRunnable(this, exception));
		}
	}
}
