/*
 * Fetches logistic data for the clicked action's actionParam on a worker thread and passes the
 * response to LogisticParseTask through the view's handler. The view's loading dialog is dismissed
 * first on both paths, and an exception posts a network-error message instead.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopLogisticView;

final class LogisticLoadRunnable implements Runnable {
	final LogisticItemClickListener outer;
	
	LogisticLoadRunnable(LogisticItemClickListener outer) {
		this.outer = outer;
	}
	
	public final void run() {
		try {
			LogisticResponse response = ApiClient.loadLogistic((Context)WeShopLogisticView.getActivity(outer.listView), this.outer.action.actionParam);
			WeShopLogisticView.getLoadingDialog(this.outer.listView).dismiss();
			WeShopLogisticView.getHandler(this.outer.listView).post(new LogisticParseTask(this, response));
		} catch (Exception ex) {
			WeShopLogisticView.getLoadingDialog(this.outer.listView).dismiss();
			ex.printStackTrace();
			WeShopLogisticView.getHandler(this.outer.listView).post(() -> WeShopLogisticView.showError(this.outer.listView, WeShopLogisticView.getActivity(this.outer.listView),
					WeShopLogisticView.getActivity(this.outer.listView).getString(R.string.message_network_error)));
		}
	}
}
