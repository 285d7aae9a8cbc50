/*
 * Fades the deleted comment's row from full to zero opacity over 500 ms, then leaves the list
 * update to FadeOutAnimationListener.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client2880658.view.WeShopDetailPageView;

final class FadeOutRunnable implements Runnable {
	final ReplyDeleteRunnable deleteTask;

	FadeOutRunnable(ReplyDeleteRunnable deleteTask) {
		this.deleteTask = deleteTask;
	}

	@Override
	public final void run() {
		AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
		anim.setDuration(500L);
		anim.setAnimationListener(new FadeOutAnimationListener(this));
		// ListView children cover only the visible rows, so the adapter position is offset by the
		// first visible position: position 7 with row 5 at the top is child 2.
		WeShopDetailPageView.getCommentListView(this.deleteTask.replyClick.adapter.owner)
				.getChildAt(this.deleteTask.replyClick.position - WeShopDetailPageView.getCommentListView(this.deleteTask.replyClick.adapter.owner).getFirstVisiblePosition())
				.startAnimation(anim);
	}
}
