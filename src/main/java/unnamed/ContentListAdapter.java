/*
 * Binds each ContentItem's title and summary into a list row and hides its image. A tap then runs
 * the item's action through ActionHandler.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.CListFullView;

/** The articles of a list page; a tap opens one. */
public final class ContentListAdapter extends RowListAdapter
{
  public ContentListAdapter(CListFullView view, Context context, int layout, ArrayList items)
  {
    super(context, layout, items);
  }

  @Override
  public View getView(int position, View view, ViewGroup parent)
  {
    view = row(view);
    ContentItem item = (ContentItem)this.items.get(position);
    ((TextView)view.findViewById(R.id.clist_item_title)).setText(item.title);
    ((TextView)view.findViewById(R.id.clist_item_summary)).setText(item.summary);
    // The image is hidden on every bind, so a reused row never shows one.
    view.findViewById(R.id.clist_item_image).setVisibility(View.GONE);
    // The listener is set anew on each bind, so a reused row opens the item it shows now, not the
    // one it showed before.
    view.setOnClickListener(v -> ActionHandler.handleAction(this.context, item.action, null));
    return view;
  }
}
