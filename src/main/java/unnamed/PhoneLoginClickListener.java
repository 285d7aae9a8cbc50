/*
 * Hides the soft keyboard and starts LoginRunnable on a new thread. Nothing is validated here, so
 * empty fields are still sent to the server.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
	final WeShopLoginView loginView;
	
	public PhoneLoginClickListener(final WeShopLoginView loginView) {
		this.loginView = loginView;
	}
	
	public final void onClick(View v) {
		WeShopLoginView.getInputManager(loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeEdit(this.loginView).getWindowToken(), 0);
		new Thread(new LoginRunnable(this)).start();
	}
}
