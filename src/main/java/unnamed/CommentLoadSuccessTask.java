/*
 * Finishes a successful comment load on the UI thread. It closes the progress dialog, shows the
 * left tab image clicked when only the user's own comments are listed and plain otherwise, then
 * refreshes the comment adapter over the list the load task filled.
 */
package unnamed;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopCommentListView;

final class CommentLoadSuccessTask implements Runnable {
    private CommentLoadTask parent;

    CommentLoadSuccessTask(CommentLoadTask commentLoadTask) {
        this.parent = commentLoadTask;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.parent.view).dismiss();
        if (WeShopCommentListView.isSelfOnly(this.parent.view)) {
            WeShopCommentListView.getTabImage(this.parent.view).setImageDrawable(WeShopCommentListView.getHostActivity(this.parent.view).getResources().getDrawable(R.drawable.comment_list_tab_left_clicked));
        } else {
            WeShopCommentListView.getTabImage(this.parent.view).setImageDrawable(WeShopCommentListView.getHostActivity(this.parent.view).getResources().getDrawable(R.drawable.comment_list_tab_left));
        }
        WeShopCommentListView.getCommentAdapter(this.parent.view).notifyDataSetChanged();
    }
}
