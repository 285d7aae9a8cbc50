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

	LoginTask(LoginClickListener loginclicklistener, String username, String password)
	{
		owner = loginclicklistener;
		this.username = username;
		this.password = password;
	}

	public final void run()
	{
		try
		{
			LoginActivity activity = owner.layout.activity;
			String withPassword;
			String fullUrl;
			String url;
			LoginResult loginresult;
			StringBuilder stringbuilder = (new StringBuilder()).append(ServerConfig.getBaseUrl(activity, "")).append("/passport/UserLogin.");
			String extension = ServerConfig.pageExtension;
			String withUserKey = stringbuilder.append(extension).append("?u=").toString();
			String user = username;
			String withUser = (new StringBuilder()).append(withUserKey).append(URLEncoder.encode(user)).toString();
			String withPasswordKey = (new StringBuilder()).append(withUser).append("&p=").toString();
			String pass = password;
			withPassword = (new StringBuilder()).append(withPasswordKey).append(URLEncoder.encode(pass)).toString();
			fullUrl = (new StringBuilder()).append(withPassword).append(ServerConfig.getCommonParams(activity)).toString();
			url = fullUrl;
			loginresult = new LoginResult(HttpClient.request(activity, url, 0, false, true));
			if (loginresult.status.success)
			{
				ServerConfig.loginString = loginresult.loginString;
				SharedPreferences.Editor editor = owner.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", loginresult.loginString);
				editor.putString("username", username);
				editor.putString("password", "");
				editor.commit();
				owner.layout.activity.setResult(Activity.RESULT_OK);
				owner.layout.activity.finish();
			} else
			{
				LoginActivity resultActivity = owner.layout.activity;
				LoginResultRunnable loginresultrunnable = new LoginResultRunnable(this, loginresult);
				LoginActivity.getHandler(resultActivity).post(loginresultrunnable);
			}
		}
		catch (Exception exception)
		{
			LoginActivity loginactivity = owner.layout.activity;
			LoginErrorRunnable loginerrorrunnable = new LoginErrorRunnable(this, exception);
			LoginActivity.getHandler(loginactivity).post(loginerrorrunnable);
		}
	}
}
