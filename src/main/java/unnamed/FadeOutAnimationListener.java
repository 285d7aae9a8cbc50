/*
 * Finishes a comment deletion once its row has faded out. It removes the comment from the
 * adapter's list, refreshes the list, and switches to the empty-state view when no comments
 * remain.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopDetailPageView;

final class FadeOutAnimationListener implements Animation.AnimationListener {
	private FadeOutRunnable fadeOut;

	FadeOutAnimationListener(FadeOutRunnable fadeOut) {
		this.fadeOut = fadeOut;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removal waits for the animation to end so the row fades before the list shifts.
		// remove(Object) drops the first entry equal to the deleted comment.
		this.fadeOut.deleteTask.replyClick.adapter.items.remove(this.fadeOut.deleteTask.replyClick.comment);
		
		WeShopDetailPageView.getCommentAdapter(this.fadeOut.deleteTask.replyClick.adapter.owner).notifyDataSetChanged();
		
		if (this.fadeOut.deleteTask.replyClick.adapter.items.size() <= 0) {
			WeShopDetailPageView.getCommentContent(this.fadeOut.deleteTask.replyClick.adapter.owner).setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyLayout(this.fadeOut.deleteTask.replyClick.adapter.owner).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyText(this.fadeOut.deleteTask.replyClick.adapter.owner).setText(R.string.detail_empty_comment);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
