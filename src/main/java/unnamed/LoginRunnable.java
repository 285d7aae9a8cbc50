package unnamed;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.MyApplication;
import cn.zhui.client2880658.view.WeShopLoginView;

final class LoginRunnable implements Runnable {
	final LoginClickListener2 outer;

	LoginRunnable(LoginClickListener2 outer) {
		this.outer = outer;
	}
	
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(this.outer.loginView);
			String s = WeShopLoginView.getPhoneEdit(this.outer.loginView).getText().toString();
			String s2 = WeShopLoginView.getCodeEdit(this.outer.loginView).getText().toString();
			String url = ServerConfig.getBaseUrl(activity, "");
			url = url + "/weshop/login/WsUserLoginByPhone." + ServerConfig.pageExtension;
			// Phone and code are appended to the query exactly as typed.
			url = url + "?phone=" + s;
			url = url + "&code=" + s2;
			url = url + ServerConfig.getCommonParams(activity);
			LoginResponse resp = new LoginResponse(HttpClient.request(activity, url, 0, true, false));
			// The token is stored in MyApplication before success is posted, so later screens can
			// read it.
			if (resp.status.success) {
				MyApplication.userToken = resp.token;
				WeShopLoginView.getHandler(this.outer.loginView).post(new LoginSuccessRunnable(this, resp));
			} else {
				WeShopLoginView.getHandler(this.outer.loginView).post(new LoginFailRunnable(this, resp));
			}
		} catch (Exception ex) {
			// Exceptions are only printed, and the user sees no message.
			ex.printStackTrace();
		}
	}
}
