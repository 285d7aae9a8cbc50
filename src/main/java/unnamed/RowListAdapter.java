package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/** Rows of a list page, each of the given layout. */
abstract class RowListAdapter extends BaseAdapter
{
  final Context context;
  private final int layout;
  ArrayList items;

  RowListAdapter(Context context, int layout, ArrayList items)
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

  /** view, or a new row when it is null. */
  View row(View view)
  {
    return view != null ? view : LayoutInflater.from(this.context).inflate(this.layout, null);
  }
}
