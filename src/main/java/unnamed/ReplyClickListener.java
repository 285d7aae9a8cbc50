/*
 * Prepares the detail page's comment box to reply to one comment. It fills the box with an @name:
 * prefix, places the cursor after it, opens the keyboard, and stores the parent and comment ids on
 * the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem comment;
	private int position;

	ReplyClickListener(CommentListAdapter adapter, CommentItem comment, int i) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = i;
	}

	@Override
	public final void onClick(View v) {
		WeShopDetailPageView.getCommentEdit(this.adapter.owner).setBackgroundResource(R.drawable.login_edit_password_background);
		WeShopDetailPageView.getCommentEdit(this.adapter.owner).requestFocus();
		
		WeShopDetailPageView.setReplyPrefix(this.adapter.owner, "@" + this.comment.userName + ":");
		
		WeShopDetailPageView.getCommentEdit(this.adapter.owner).setText(WeShopDetailPageView.getReplyPrefix(this.adapter.owner));
		// The offset is the name length plus 2, for the @ and the colon: the name "Ann" gives
		// "@Ann:" with the cursor at 5.
		WeShopDetailPageView.getCommentEdit(this.adapter.owner).setSelection(this.comment.userName.length() + 2);
		
		((InputMethodManager) WeShopDetailPageView.getCommentEdit(this.adapter.owner).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopDetailPageView.getCommentEdit(this.adapter.owner),
				0);
		
		// Both ids come from the list entry at the bound position, not from the captured comment.
		WeShopDetailPageView.setReplyParentId(this.adapter.owner, ((CommentItem) this.adapter.items.get(this.position)).parentId);
		WeShopDetailPageView.setReplyCommentId(this.adapter.owner, ((CommentItem) this.adapter.items.get(this.position)).commentId);
	}
}
