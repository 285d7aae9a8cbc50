/*
 * Toggles the comment list between all comments and only the user's own, fetching page 1 with up
 * to 20 comments on a worker thread. The self-only flag is flipped when the request is made, and
 * the url on the view's action item is rewritten to match. Each outcome reaches the UI thread
 * through the view's handler, as a success task, a failure task or a message. The refused branch
 * puts flag and url back, while an exception leaves them as set for the request.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentLoadTask implements Runnable {
    final WeShopCommentListView view;

    public CommentLoadTask(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            CommentListResult result;
            // switches between all comments and only the user's own ones
            if (WeShopCommentListView.isSelfOnly(this.view)) {
                // Currently self-only, so this request asks for all comments through the base url.
                WeShopCommentListView.getActionItem(this.view).url = WeShopCommentListView.getBaseUrl(this.view);
                result = ApiClient.fetchComments(WeShopCommentListView.getHostActivity(this.view), WeShopCommentListView.getActionItem(this.view).url, 1, 20);
                WeShopCommentListView.setSelfOnly(this.view, false);
            } else {
                // Appending "&self=1" asks for the user's own comments only.
                WeShopCommentListView.getActionItem(this.view).url = WeShopCommentListView.getBaseUrl(this.view) + "&self=1";
                result = ApiClient.fetchComments(WeShopCommentListView.getHostActivity(this.view), WeShopCommentListView.getActionItem(this.view).url, 1, 20);
                WeShopCommentListView.setSelfOnly(this.view, true);
            }
            if (result.status.success) {
                // A successful reply must carry paging; without it the exception path only closes
                // the dialog.
                WeShopCommentListView.setPageCount(this.view, result.paging.pageCount);
                WeShopCommentListView.setPageIndex(this.view, result.paging.pageIndex);
                // E.g. page 1 of 1 sets isLastPage; page 1 of 3 clears it.
                if (WeShopCommentListView.getPageIndex(this.view) == WeShopCommentListView.getPageCount(this.view)) {
                    WeShopCommentListView.getCommentListView(this.view).isLastPage = true;
                } else {
                    WeShopCommentListView.getCommentListView(this.view).isLastPage = false;
                }
                if (result.comments.size() > 0) {
                    // The list is emptied and refilled in place rather than replaced.
                    WeShopCommentListView.getComments(this.view).clear();
                    for (CommentItem comment : (ArrayList<CommentItem>) result.comments) {
                        WeShopCommentListView.getComments(this.view).add(comment);
                    }
                    // With no adapter yet, this path does not close the dialog.
                    if (WeShopCommentListView.getCommentAdapter(this.view) != null) {
                        WeShopCommentListView.getUiHandler(this.view).post(new CommentLoadSuccessTask(this));
                    }
                    return;
                }
                // An empty result keeps the old comments, puts the url and the mode back to all
                // comments, closes the progress dialog and shows a short toast.
                WeShopCommentListView.getActionItem(this.view).url = WeShopCommentListView.getBaseUrl(this.view);
                WeShopCommentListView.setSelfOnly(this.view, false);
                WeShopCommentListView.getUiHandler(this.view).post(new CommentLoadFailureTask(this));
                // A worker thread can't show a toast: the UI handler does.
                WeShopCommentListView.getUiHandler(this.view).post(() -> Toast.makeText(WeShopCommentListView.getHostActivity(this.view),
                        WeShopCommentListView.getHostActivity(this.view).getResources().getString(R.string.weshop_shop_none_comment_item), Toast.LENGTH_SHORT).show());
            } else {
                // A refused load keeps the list, its url and its mode, and says why.
                WeShopCommentListView.setSelfOnly(this.view, !WeShopCommentListView.isSelfOnly(this.view));
                // E.g. an attempt at own comments set the flag to true; here it returns to false
                // and the url loses "&self=1".
                WeShopCommentListView.getActionItem(this.view).url = WeShopCommentListView.getBaseUrl(this.view) + (WeShopCommentListView.isSelfOnly(this.view) ? "&self=1" : "");
                WeShopCommentListView.getUiHandler(this.view).post(new CommentLoadFailureTask(this));
                WeShopCommentListView.getUiHandler(this.view).post(() -> WeShopCommentListView.showMessage(this.view, WeShopCommentListView.getHostActivity(this.view), result.status.message));
            }
        } catch (Exception e) {
            // The dialog closes, but the flag and url stay as set for the failed request.
            e.printStackTrace();
            WeShopCommentListView.getUiHandler(this.view).post(new CommentLoadFailureTask(this));
        }
    }
}
