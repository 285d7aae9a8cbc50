/*
 * Shows the server's message on the detail page when a comment deletion fails; ReplyDeleteRunnable
 * posts it through the page's handler.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopDetailPageView;

final class ReplyDeleteResultRunnable implements Runnable {
	private ReplyDeleteRunnable deleteTask;
	private LoadResult result;

	ReplyDeleteResultRunnable(ReplyDeleteRunnable deleteTask, LoadResult result) {
		this.deleteTask = deleteTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(this.deleteTask.replyClick.adapter.owner, WeShopDetailPageView.getActivity(this.deleteTask.replyClick.adapter.owner),
				this.result.message);
	}
}
