package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.CListFullView;

/** The articles of a list page; a tap opens one. */
public final class ContentListAdapter extends BaseAdapter
{
  private final Context context;
  private final int layout;
  ArrayList items;

  public ContentListAdapter(CListFullView view, Context context, int layout, ArrayList items)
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
    ContentItem item = (ContentItem)this.items.get(position);
    ((TextView)view.findViewById(R.id.clist_item_title)).setText(item.title);
    ((TextView)view.findViewById(R.id.clist_item_summary)).setText(item.summary);
    view.findViewById(R.id.clist_item_image).setVisibility(View.GONE);
    view.setOnClickListener(v -> ActionHandler.handleAction(this.context, item.action, null));
    return view;
  }
}
