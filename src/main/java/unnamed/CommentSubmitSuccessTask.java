/*
 * Completes an accepted comment post on the UI thread. It hides the keyboard, empties the input,
 * restores its background and drops its focus, then puts the returned comment first before
 * refreshing the adapter.
 */
package unnamed;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopCommentListView;

final class CommentSubmitSuccessTask implements Runnable {
    private CommentSubmitTask parent;
    private CommentPostResult result;

    CommentSubmitSuccessTask(CommentSubmitTask commentSubmitTask, CommentPostResult postResult) {
        this.parent = commentSubmitTask;
        this.result = postResult;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getInputMethodManager(this.parent.view).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.parent.view).getWindowToken(), 0);
        WeShopCommentListView.getCommentInput(this.parent.view).setText("");
        WeShopCommentListView.getCommentInput(this.parent.view).setBackgroundResource(R.drawable.weshop_btn_light_conner);
        WeShopCommentListView.getCommentInput(this.parent.view).clearFocus();
        // Inserting at index 0 shows the new comment first without reloading the list.
        WeShopCommentListView.getComments(this.parent.view).add(0, this.result.comment);
        WeShopCommentListView.getCommentAdapter(this.parent.view).notifyDataSetChanged();
    }
}
