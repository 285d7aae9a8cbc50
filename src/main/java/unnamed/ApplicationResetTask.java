/*
 * Runnable that clears the application's active flag through MyApplication.setActive, on whatever
 * thread runs it.
 */
package unnamed;

import cn.zhui.client2880658.MyApplication;

public final class ApplicationResetTask implements Runnable {
	private MyApplication application;
	
	public ApplicationResetTask(MyApplication application) {
		this.application = application;
	}
	
	public final void run() {
		MyApplication.setActive(this.application, false);
	}
}
