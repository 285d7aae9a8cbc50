/*
 * Asks the server to delete the comment held by a ReplyButtonClickListener and posts the outcome
 * through the detail page's handler. On success it posts FadeOutRunnable, which animates the row
 * and then removes it. A failed result shows its message, and an exception shows a network error.
 */
package unnamed;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopDetailPageView;

/**
 * 商品评论删除task
 */
final class ReplyDeleteRunnable implements Runnable {
	final ReplyButtonClickListener replyClick;

	ReplyDeleteRunnable(ReplyButtonClickListener replyClick) {
		this.replyClick = replyClick;
	}

	@Override
	public final void run() {
		try {
			LoadResult result = ApiClient.deleteReply(WeShopDetailPageView.getActivity(this.replyClick.adapter.owner),
					this.replyClick.comment.commentId);

			if (!result.success) {
				WeShopDetailPageView.getHandler(this.replyClick.adapter.owner).post(new ReplyDeleteResultRunnable(this, result));
			} else {
				WeShopDetailPageView.getHandler(this.replyClick.adapter.owner).post(new FadeOutRunnable(this));
			}
		} catch (Exception e) {
			// A failed request says so, and the row stays.
			e.printStackTrace();
			WeShopDetailPageView.getHandler(this.replyClick.adapter.owner).post(() -> WeShopDetailPageView.showMessage(this.replyClick.adapter.owner,
					WeShopDetailPageView.getActivity(this.replyClick.adapter.owner), WeShopDetailPageView.getActivity(this.replyClick.adapter.owner).getString(R.string.message_network_error)));
		}
	}
}
