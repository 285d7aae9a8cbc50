/*
 * Runs the comment list view's refresh as a runnable, exactly as the refresh task does.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopCommentListView;

public final class CommentReloadTask implements Runnable {
    private WeShopCommentListView view;

    public CommentReloadTask(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopCommentListView.refresh(this.view);
    }
}
