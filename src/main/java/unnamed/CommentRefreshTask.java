/*
 * Runnable wrapper that calls the comment list view's refresh so it can be posted or threaded.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopCommentListView;

public final class CommentRefreshTask implements Runnable {
    private WeShopCommentListView view;

    public CommentRefreshTask(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopCommentListView.refresh(this.view);
    }
}
