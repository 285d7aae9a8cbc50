package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.CListFullView;

/** The entries of a list page; a tap runs an entry's first action. */
public final class ItemListAdapter extends BaseAdapter
{
  private final Context context;
  private final int layout;
  ArrayList items;

  public ItemListAdapter(CListFullView view, Context context, int layout, ArrayList items)
  {
    this.context = context;
    this.layout = layout;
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
  public View getView(int position, View view, ViewGroup parent)
  {
    if (view == null)
      view = LayoutInflater.from(this.context).inflate(this.layout, null);
    FeedItem item = (FeedItem)this.items.get(position);
    ((TextView)view.findViewById(R.id.clist_item_title)).setText(item.title);
    ((TextView)view.findViewById(R.id.clist_item_summary)).setText(item.summary);
    BaseActivity activity = (BaseActivity)this.context;
    int size = DisplayUtil.dipToPx(activity, 60);
    activity.imageLoader.loadImage(activity, PageLoader.getImageUrl(activity, item.image, size, size), (ImageView)view.findViewById(R.id.clist_item_image),
        activity.defaultImage, size, size, null, 0);
    view.setOnClickListener(v -> {
      if (item.actions.size() > 0)
        ActionHandler.handleAction(this.context, (ActionItem)item.actions.get(0), null);
    });
    return view;
  }
}
