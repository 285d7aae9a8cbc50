package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.component.LayoutImageView;
import cn.zhui.client2880658.view.WeShopCommentListView;

/** The rows of the comment list: avatar, name, time, text, images and the reply control. */
public final class CommentRowAdapter extends BaseAdapter
{
  private final WeShopCommentListView view;
  private final BaseActivity activity;
  private final ArrayList comments;
  // The rows shown: the comments as they were when the list was last told of a change. Loads
  // fill the comments on their own thread, which the list must not see before it is told.
  private final ArrayList shown = new ArrayList();

  public CommentRowAdapter(WeShopCommentListView view, BaseActivity activity, ArrayList comments)
  {
    this.view = view;
    this.activity = activity;
    this.comments = comments;
  }

  @Override
  public void notifyDataSetChanged()
  {
    this.shown.clear();
    this.shown.addAll(this.comments);
    super.notifyDataSetChanged();
  }

  @Override
  public int getCount()
  {
    return this.shown.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.shown.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View row, ViewGroup parent)
  {
    CommentItemHolder holder;
    if (row == null)
    {
      holder = new CommentItemHolder(this.view);
      LinearLayout layout = new LinearLayout(this.activity);
      layout.setOrientation(LinearLayout.VERTICAL);
      layout.setPadding(16, 12, 16, 12);
      LinearLayout head = new LinearLayout(this.activity);
      head.addView(holder.avatarView = new ImageView(this.activity), 48, 48);
      head.addView(holder.nameText = new TextView(this.activity));
      head.addView(holder.timeText = new TextView(this.activity));
      layout.addView(head);
      layout.addView(holder.contentText = new TextView(this.activity));
      layout.addView(holder.imageGrid = new LayoutImageView(this.activity));
      layout.addView(holder.footerLayout = new LinearLayout(this.activity));
      holder.footerLayout.addView(holder.replyText = new TextView(this.activity));
      holder.replyText.setText(R.string.button_reply);
      layout.setTag(holder);
      row = layout;
    }
    holder = (CommentItemHolder)row.getTag();
    CommentItem comment = (CommentItem)this.shown.get(position);
    this.activity.imageLoader.loadImage(this.activity, PageLoader.getImageUrl(this.activity, comment.avatarUrl, 48, 48), holder.avatarView, 48, 48, null, 0);
    holder.nameText.setText(comment.userName);
    holder.timeText.setText("  " + comment.time);
    holder.contentText.setText(comment.content);
    holder.imageGrid.setImageResource(this.activity, comment.images);
    // A reply names the comment's user in the input; the post then goes as a reply to the comment.
    holder.replyText.setOnClickListener(v -> {
      WeShopCommentListView.setReplyPrefix(this.view, "@" + comment.userName + ":");
      WeShopCommentListView.setReplyId(this.view, comment.commentId);
      WeShopCommentListView.setReplyUserId(this.view, comment.userId);
      WeShopCommentListView.getCommentInput(this.view).setText(WeShopCommentListView.getReplyPrefix(this.view));
      WeShopCommentListView.getCommentInput(this.view).setSelection(WeShopCommentListView.getReplyPrefix(this.view).length());
    });
    return row;
  }
}
