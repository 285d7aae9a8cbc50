/*
 * Shows the failed logistics response's status message through the view's error display, together
 * with the view's activity.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopLogisticView;

final class LogisticViewUpdater implements Runnable {
	private LogisticParseTask parent;

	LogisticViewUpdater(LogisticParseTask task) {
		this.parent = task;
	}

	public final void run() {
		WeShopLogisticView.showError(this.parent.owner.outer.listView,
				WeShopLogisticView.getActivity(this.parent.owner.outer.listView),
				this.parent.response.status.message);
	}
}
