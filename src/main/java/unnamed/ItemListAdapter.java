/*
 * Binds each FeedItem of a list page into a recycled row, showing its title, summary and image.
 * The image is requested through the activity's shared ImageLoader, with the activity's default
 * image shown while it loads.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.CListFullView;

/** The entries of a list page; a tap runs an entry's first action. */
public final class ItemListAdapter extends RowListAdapter
{
  public ItemListAdapter(CListFullView view, Context context, int layout, ArrayList items)
  {
    super(context, layout, items);
  }

  @Override
  public View getView(int position, View view, ViewGroup parent)
  {
    view = row(view);
    FeedItem item = (FeedItem)this.items.get(position);
    ((TextView)view.findViewById(R.id.clist_item_title)).setText(item.title);
    ((TextView)view.findViewById(R.id.clist_item_summary)).setText(item.summary);
    BaseActivity activity = (BaseActivity)this.context;
    // 60 dp in pixels is used both to size the requested image URL and as the width and height
    // passed to loadImage, so the picture is scaled to a square of that size.
    int size = DisplayUtil.dipToPx(activity, 60);
    activity.imageLoader.loadImage(activity, PageLoader.getImageUrl(activity, item.image, size, size), (ImageView)view.findViewById(R.id.clist_item_image),
        activity.defaultImage, size, size, null, 0);
    // The listener is set again on every bind, so a recycled row opens the item now shown in it,
    // not the one it first held.
    view.setOnClickListener(v -> item.open(this.context));
    return view;
  }
}
