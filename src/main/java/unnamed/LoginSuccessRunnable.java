/*
 * Shows the server's message after a successful phone login and then finishes the hosting
 * activity, which closes the login screen; LoginRunnable posts it through the view's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
	private LoginRunnable task;
	private LoginResponse response;
	
	LoginSuccessRunnable(LoginRunnable task, LoginResponse response) {
		this.task = task;
		this.response = response;
	}
	
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(this.task.outer.loginView), this.response.status.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(this.task.outer.loginView).finish();
	}
}
