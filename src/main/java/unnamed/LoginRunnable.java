/*
 * Sends the phone number and verification code typed on the login view to the phone-login
 * endpoint, on the thread that PhoneLoginClickListener starts. A successful response sets
 * MyApplication.userToken and posts LoginSuccessRunnable. A failed response posts
 * LoginFailRunnable, and an exception posts a network-error toast. All UI work goes through the
 * login view's handler because this code runs off the main thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.MyApplication;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
	final PhoneLoginClickListener outer;

	LoginRunnable(PhoneLoginClickListener outer) {
		this.outer = outer;
	}
	
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(this.outer.loginView);
			String phone = WeShopLoginView.getPhoneEdit(this.outer.loginView).getText().toString();
			String code = WeShopLoginView.getCodeEdit(this.outer.loginView).getText().toString();
			String url = ServerConfig.getBaseUrl(activity, "");
			url = url + "/weshop/login/WsUserLoginByPhone." + ServerConfig.pageExtension;
			// Phone and code are appended to the query URL-encoded.
			url = url + "?phone=" + URLEncoder.encode(phone, "UTF-8");
			// URL encoding turns a space into + and a + into %2B, so the typed characters cannot
			// break the query string.
			url = url + "&code=" + URLEncoder.encode(code, "UTF-8");
			url = url + ServerConfig.getCommonParams(activity);
			LoginResponse resp = new LoginResponse(HttpClient.request(activity, url, 0, true, false));
			if (resp.status.success) {
				// The token is stored before the success runnable is posted, so it is already set
				// when the login activity finishes.
				MyApplication.userToken = resp.token;
				WeShopLoginView.getHandler(this.outer.loginView).post(new LoginSuccessRunnable(this, resp));
			} else {
				WeShopLoginView.getHandler(this.outer.loginView).post(new LoginFailRunnable(this, resp));
			}
		} catch (Exception ex) {
			// A failed request says so and leaves the login screen open.
			ex.printStackTrace();
			WeShopLoginView.getHandler(this.outer.loginView).post(() -> Toast.makeText(WeShopLoginView.getActivity(this.outer.loginView), R.string.message_network_error, Toast.LENGTH_SHORT).show());
		}
	}
}
