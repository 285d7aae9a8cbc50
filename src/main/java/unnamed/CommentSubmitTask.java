/*
 * Posts the text of the comment input on a worker thread for the shop and item whose ids sit in
 * the view's action url. It posts as a reply while the input still contains the reply prefix, and
 * hands the outcome to the UI handler as a success or failure task.
 */
package unnamed;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopCommentListView;

public final class CommentSubmitTask implements Runnable {
    final WeShopCommentListView view;

    public CommentSubmitTask(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // the ids are the values of the second and third url parameters
            String[] st = WeShopCommentListView.getActionItem(this.view).url.split("&");
            // E.g. "list?a=1&shop=12&item=34" gives shop 12 and item 34; fewer than three parts or
            // a non-number goes to the catch.
            long shopId = Long.parseLong(st[1].split("=")[1]);
            long itemId = Long.parseLong(st[2].split("=")[1]);
            // Having no prefix, or deleting it from the text, makes this a plain comment by
            // zeroing both reply ids.
            if (WeShopCommentListView.getReplyPrefix(this.view) == null || WeShopCommentListView.getCommentInput(this.view).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(this.view)) == -1) {
                WeShopCommentListView.setReplyId(this.view, 0L);
                WeShopCommentListView.setReplyUserId(this.view, 0L);
            }
            CommentPostResult result = ApiClient.postComment(WeShopCommentListView.getHostActivity(this.view), shopId, WeShopCommentListView.getCommentInput(this.view).getText().toString(), WeShopCommentListView.getReplyId(this.view), WeShopCommentListView.getReplyUserId(this.view), itemId, "", "");
            if (result.status.success) {
                WeShopCommentListView.getUiHandler(this.view).post(new CommentSubmitSuccessTask(this, result));
            } else {
                WeShopCommentListView.getUiHandler(this.view).post(new CommentSubmitFailureTask(this, result));
            }
        } catch (Exception e) {
            // A failed post says so, and the input keeps its text.
            e.printStackTrace();
            WeShopCommentListView.getUiHandler(this.view).post(() -> WeShopCommentListView.showMessage(this.view, WeShopCommentListView.getHostActivity(this.view),
                    WeShopCommentListView.getHostActivity(this.view).getString(R.string.message_network_error)));
        }
    }
}
