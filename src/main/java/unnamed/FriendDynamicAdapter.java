/*
 * Feeds a list of friends' posts, choosing one of two row layouts per post. getItemViewType and
 * getView both test type 4, so the list only hands a recycled row back to the branch that built it
 * and each tag cast holds. Each branch builds its row once through build, keeping its child views
 * in a holder, then rebinds the post's text, avatar, icon and counts on every call.
 */
package unnamed;

import android.view.Gravity;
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
import cn.zhui.client2880658.component.RoundImageView;
import cn.zhui.client2880658.view.WeShopFriendDynamicView;

/** The rows of the friends' feed: photo posts (type 4) with their photos, the others with their counts. */
public final class FriendDynamicAdapter extends BaseAdapter
{
  /**
   * Raw list of DynamicItem objects, read by position on each call.
   */
  public ArrayList items;
  private final WeShopFriendDynamicView view;
  private final BaseActivity activity;

  public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items)
  {
    this.view = view;
    this.activity = activity;
    this.items = items;
  }

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public int getViewTypeCount()
  {
    // Must stay 2 to match the two values getItemViewType returns.
    return 2;
  }

  @Override
  public int getItemViewType(int position)
  {
    // Photo posts map to view type 0, all others to 1; changing this without changing getView
    // would hand a row of the wrong holder to the casts below.
    return ((DynamicItem)this.items.get(position)).type == 4 ? 0 : 1;
  }

  @Override
  public View getView(int position, View row, ViewGroup parent)
  {
    DynamicItem item = (DynamicItem)this.items.get(position);
    if (item.type == 4)
    {
      FriendDynamicHolder holder;
      if (row == null)
      {
        holder = new FriendDynamicHolder(this.view);
        holder.images = new LayoutImageView(this.activity);
        // The holder's fields are assigned inside the argument list, left to right, before build
        // lays the same views out, so the holder and the row share them.
        row = build(holder.avatar = new RoundImageView(this.activity), holder.nameView = new TextView(this.activity), holder.timeView = new TextView(this.activity),
            holder.contentView = new TextView(this.activity), holder.icon = new ImageView(this.activity), holder.locationView = new TextView(this.activity),
            holder.commentLayout = new LinearLayout(this.activity), holder.likeLayout = new LinearLayout(this.activity), holder.images);
        row.setTag(holder);
      }
      // Read back from the tag on both fresh and recycled rows, so the binding below runs the same
      // way for either.
      holder = (FriendDynamicHolder)row.getTag();
      show(item, holder.avatar, holder.nameView, holder.timeView, holder.contentView, holder.icon, holder.locationView);
      // A photo post whose photos are still uploading shows none yet.
      holder.images.setImageResource(this.activity, item.detail.photo == null ? new ArrayList<ImageRef>() : item.detail.photo);
      count(holder.commentLayout, R.string.feed_comments, item.comments);
      count(holder.likeLayout, R.string.feed_likes, item.likes);
    }
    else
    {
      FriendDynamicAltHolder holder;
      if (row == null)
      {
        holder = new FriendDynamicAltHolder(this.view);
        holder.countView = new TextView(this.activity);
        // The alternate row puts a count line where the photo row puts its images.
        row = build(holder.avatar = new RoundImageView(this.activity), holder.nameView = new TextView(this.activity), holder.timeView = new TextView(this.activity),
            holder.contentView = new TextView(this.activity), holder.icon = new ImageView(this.activity), holder.locationView = new TextView(this.activity),
            holder.commentLayout = new LinearLayout(this.activity), holder.likeLayout = new LinearLayout(this.activity), holder.countView);
        row.setTag(holder);
      }
      holder = (FriendDynamicAltHolder)row.getTag();
      show(item, holder.avatar, holder.nameView, holder.timeView, holder.contentView, holder.icon, holder.locationView);
      // Fills the line from the feed_counts format with the comment and like counts as its two
      // arguments.
      holder.countView.setText(this.activity.getString(R.string.feed_counts, item.comments, item.likes));
      count(holder.commentLayout, R.string.feed_comments, item.comments);
      count(holder.likeLayout, R.string.feed_likes, item.likes);
    }
    return row;
  }

  /** A row: avatar and name above the time, then the text, the extra view, location and counts. */
  private LinearLayout build(RoundImageView avatar, TextView name, TextView time, TextView content, ImageView icon, TextView location, LinearLayout comments,
      LinearLayout likes, View extra)
  {
    LinearLayout row = new LinearLayout(this.activity);
    row.setOrientation(LinearLayout.VERTICAL);
    // Padding is in raw pixels, not dp.
    row.setPadding(16, 12, 16, 12);
    LinearLayout head = new LinearLayout(this.activity);
    head.setGravity(Gravity.CENTER_VERTICAL);
    // 36 dp in pixels, e.g. density 2 gives 36 * 2 + 0.5 = 72.5, cut to 72; the type icon gets
    // half of that, 36.
    int size = DisplayUtil.dipToPx(this.activity, 36);
    head.addView(avatar, size, size);
    head.addView(name);
    head.addView(icon, size / 2, size / 2);
    row.addView(head);
    // The order of this array sets the vertical order of these children in the row.
    for (View part : new View[] { time, content, extra, location })
      row.addView(part);
    LinearLayout counts = new LinearLayout(this.activity);
    counts.addView(comments);
    counts.addView(likes);
    row.addView(counts);
    return row;
  }

  private void show(DynamicItem item, ImageView avatar, TextView name, TextView time, TextView content, ImageView icon, TextView location)
  {
    // Requests the avatar at 72 by 72 through the activity's image loader, into the row's avatar
    // view.
    this.activity.imageLoader.loadImage(this.activity, PageLoader.getImageUrl(this.activity, item.avatar, 72, 72), avatar, null, 72, 72, null, 0);
    name.setText(item.name);
    time.setText(item.time);
    content.setText(item.content);
    // feed_photo marks photo posts, feed_text all others.
    icon.setImageResource(item.type == 4 ? R.drawable.feed_photo : R.drawable.feed_text);
    location.setText(item.location);
  }

  private void count(LinearLayout layout, int label, int count)
  {
    // Recycled rows still hold the label from their last post, so it is cleared before a new one
    // is added; without this the labels would pile up.
    layout.removeAllViews();
    TextView text = new TextView(this.activity);
    // label is a format resource taking the count, e.g. feed_likes with 3.
    text.setText(this.activity.getString(label, count));
    // Right padding of 24 px keeps the comment label apart from the like label that follows it on
    // the same line.
    text.setPadding(0, 0, 24, 0);
    layout.addView(text);
  }
}
