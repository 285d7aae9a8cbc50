/*
 * Shows the server's message on the login view when sending a verification code fails;
 * SendCodeRunnable posts it through the view's handler.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable {
	private SendCodeRunnable task;
	private LoadResult result;
	
	SendCodeResultRunnable(SendCodeRunnable task, LoadResult result) {
		this.task = task;
		this.result = result;
	}
	
	public final void run() {
		WeShopLoginView.showMessage(this.task.outer.loginView, WeShopLoginView.getActivity(this.task.outer.loginView), this.result.message);
	}
}
