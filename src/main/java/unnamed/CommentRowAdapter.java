package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.component.LayoutImageView;
import cn.zhui.client2880658.view.WeShopCommentListView;

/** The rows of the comment list: avatar, name, time, text and images. */
public final class CommentRowAdapter extends BaseAdapter
{
  private final WeShopCommentListView view;
  private final BaseActivity activity;
  private final ArrayList comments;

  public CommentRowAdapter(WeShopCommentListView view, BaseActivity activity, ArrayList comments)
  {
    this.view = view;
    this.activity = activity;
    this.comments = comments;
  }

  @Override
  public int getCount()
  {
    return this.comments.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.comments.get(position);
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
      layout.setTag(holder);
      row = layout;
    }
    holder = (CommentItemHolder)row.getTag();
    CommentItem comment = (CommentItem)this.comments.get(position);
    this.activity.imageLoader.loadImage(this.activity, PageLoader.getImageUrl(this.activity, comment.avatarUrl, 48, 48), holder.avatarView, 48, 48, null, 0);
    holder.nameText.setText(comment.userName);
    holder.timeText.setText("  " + comment.time);
    holder.contentText.setText(comment.content);
    holder.imageGrid.setImageResource(this.activity, comment.images);
    return row;
  }
}
