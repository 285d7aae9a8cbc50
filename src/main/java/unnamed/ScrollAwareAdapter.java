/*
 * Base adapter whose getView hands every row to the subclass's createView, and which keeps a
 * ScrollStateListener that subclasses can ask, for example, for the current scroll state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;

/** An adapter of a list whose scrolling a ScrollStateListener follows; rows come from createView. */
public abstract class ScrollAwareAdapter extends BaseAdapter
{
  protected final ScrollStateListener scrollListener;

  /**
   * The activity and items are not stored here, so subclasses keep their own data and supply
   * getCount, getItem and getItemId.
   */
  protected ScrollAwareAdapter(BaseActivity activity, ScrollStateListener scrollListener, ArrayList items)
  {
    this.scrollListener = scrollListener;
  }

  protected abstract View createView(int position, View convertView, ViewGroup parent);

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    return createView(position, convertView, parent);
  }
}
