/*
 * Shows the server's status message from a failed send through the history view's send-error
 * display; MessageSendTask posts it to the view's handler.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopMessageHistoryListView;

final class MessageSendFailureUpdater implements Runnable {
	private MessageSendTask parent;

	private MessageSendResult response;

	MessageSendFailureUpdater(MessageSendTask task, MessageSendResult result) {
		this.parent = task;
		this.response = result;
	}

	public final void run() {
		WeShopMessageHistoryListView.showSendError(this.parent.owner.view,
				WeShopMessageHistoryListView.getActivity(this.parent.owner.view),
				this.response.status.message);
	}
}
