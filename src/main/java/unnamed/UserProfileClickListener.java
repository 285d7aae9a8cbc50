/*
 * When the avatar is tapped, hands ActionHandler an action of type 200009 carrying the commenting
 * user's id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem comment;

	UserProfileClickListener(CommentListAdapter adapter, CommentItem comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		// Ids of zero or below are ignored; an id of 42 gives the actionParam "&hpUid=42".
		if (this.comment.userId > 0L) {
			ActionItem actionItem = new ActionItem();
			actionItem.type = 200009;
			actionItem.actionParam = "&hpUid=" + this.comment.userId;

			ActionHandler.handleAction(WeShopDetailPageView.getActivity(this.adapter.owner), actionItem, null);
		}
	}
}
