/*
 * Shows the server's status message as a short toast after a failed phone login; LoginRunnable
 * posts it through the login view's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.view.WeShopLoginView;

final class LoginFailRunnable implements Runnable {
	private LoginRunnable task;
	private LoginResponse response;
	
	LoginFailRunnable(LoginRunnable task, LoginResponse response) {
		this.task = task;
		this.response = response;
	}
	
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(this.task.outer.loginView), this.response.status.message, Toast.LENGTH_SHORT).show();
	}
}
