/*
 * Checks the phone number on the login view, then requests a verification code on a new thread and
 * starts a 60-second countdown on the send button.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
	final WeShopLoginView loginView;
	
	public SendCodeClickListener(final WeShopLoginView loginView) {
		this.loginView = loginView;
	}
	
	public final void onClick(View v) {
		// Only the length is checked: an empty field shows one toast and any length other than 11
		// shows another; the characters themselves are not checked.
		if (WeShopLoginView.getPhoneEdit(this.loginView).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.login_register_phone_empty, Toast.LENGTH_LONG).show();
		} else if (WeShopLoginView.getPhoneEdit(this.loginView).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.login_register_phone_invalid, Toast.LENGTH_LONG).show();
		} else {
			// The countdown starts without waiting for the request, so the button stays locked
			// even if sending the code fails.
			new Thread(new SendCodeRunnable(this)).start();
			// On the pool: a minute of sleeps on the serial executor would hold up every page
			// load queued behind it.
			new CountdownTask(this.loginView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{60});
		}
	}
}
