/*
 * Requests a verification code for the typed phone number from the send-code endpoint on a worker
 * thread. Only the StatusInfo object of the JSON reply is read. Success posts nothing, a failure
 * posts the server's message, and an exception posts a network-error message, all through the
 * login view's handler.
 */
package unnamed;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRunnable implements Runnable {
	final SendCodeClickListener outer;
	
	SendCodeRunnable(SendCodeClickListener outer) {
		this.outer = outer;
	}
	
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(this.outer.loginView);
			String phone = WeShopLoginView.getPhoneEdit(this.outer.loginView).getText().toString();
			// The phone text is appended to the query URL-encoded, followed by the common
			// parameters.
			String url = ServerConfig.getBaseUrl(activity, "") + 
				"/weshop/login/WsUserLoginSendPhoneCode." + ServerConfig.pageExtension + 
				"?phone=" + URLEncoder.encode(phone, "UTF-8") + ServerConfig.getCommonParams(activity);
			
			LoadResult result = new LoadResult(HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
			if (!result.success) {
				WeShopLoginView.getHandler(this.outer.loginView).post(new SendCodeResultRunnable(this, result));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopLoginView.getHandler(this.outer.loginView).post(() -> WeShopLoginView.showMessage(this.outer.loginView, WeShopLoginView.getActivity(this.outer.loginView),
					WeShopLoginView.getActivity(this.outer.loginView).getString(R.string.message_network_error)));
		}
	}
}
