package unnamed;

import cn.zhui.client2880658.view.WeShopMessageHistroyListView;

/**
 * Shows the server's status message as a send error. It runs through the view's handler and leaves
 * the input text in place.
 */
final class MessageSendFailureUpdater implements Runnable {
	private MessageSendTask parent;

	private MessageSendResult response;

	MessageSendFailureUpdater(MessageSendTask task, MessageSendResult result) {
		this.parent = task;
		this.response = result;
	}

	public final void run() {
		WeShopMessageHistroyListView.showSendError(this.parent.owner.view,
				WeShopMessageHistroyListView.getActivity(this.parent.owner.view),
				this.response.status.message);
	}
}
