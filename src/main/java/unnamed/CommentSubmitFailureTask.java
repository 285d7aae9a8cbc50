/*
 * Shows the server's message from a refused comment post on the comment list view; the submit task
 * runs it through the UI handler, and the input and list stay unchanged.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopCommentListView;

final class CommentSubmitFailureTask implements Runnable {
    private CommentSubmitTask parent;
    private CommentPostResult result;

    CommentSubmitFailureTask(CommentSubmitTask commentSubmitTask, CommentPostResult postResult) {
        this.parent = commentSubmitTask;
        this.result = postResult;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(this.parent.view, WeShopCommentListView.getHostActivity(this.parent.view), this.result.status.message);
    }
}
