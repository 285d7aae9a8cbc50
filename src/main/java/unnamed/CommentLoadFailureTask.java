/*
 * Closes the comment list's progress dialog when a comment load ends without new comments or
 * fails.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopCommentListView;

final class CommentLoadFailureTask implements Runnable {
    private CommentLoadTask parent;

    CommentLoadFailureTask(CommentLoadTask commentLoadTask) {
        this.parent = commentLoadTask;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.parent.view).dismiss();
    }
}
