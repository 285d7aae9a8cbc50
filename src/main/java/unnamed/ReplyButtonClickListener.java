/*
 * Click handler on a comment row that asks for confirmation and, on OK, starts ReplyDeleteRunnable
 * on a new thread; it keeps the adapter, the comment and its row position for that runnable to
 * read.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopDetailPageView;

/** Deletes one's own comment, once the user confirms. */
final class ReplyButtonClickListener
  implements View.OnClickListener
{
  final CommentListAdapter adapter;
  final CommentItem comment;
  final int position;

  ReplyButtonClickListener(CommentListAdapter adapter, CommentItem comment, int position)
  {
    this.adapter = adapter;
    this.comment = comment;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    // The dialog needs an activity, taken from the adapter's owner view; Cancel has a null
    // listener, so it only closes the dialog.
    new AlertDialog.Builder(WeShopDetailPageView.getActivity(this.adapter.owner)).setTitle(R.string.label_message_dialog).setMessage(R.string.confirm_delete_comment)
        .setPositiveButton(R.string.button_ok, (dialog, which) -> new Thread(new ReplyDeleteRunnable(this)).start()).setNegativeButton(R.string.button_cancel, null).show();
  }
}
