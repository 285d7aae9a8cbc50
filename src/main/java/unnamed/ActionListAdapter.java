/*
 * Supplies rows for a menu list of action items, reusing row views through a holder stored in each
 * view's tag. Four reserved type codes get fixed icons, labels and click listeners tied to the
 * menu bar. Every other item gets an icon chosen from its action id and title keywords, falling
 * back to a remote image, plus a click listener for that item. The menu bar and activity fields
 * are package-visible so the click listener classes can reach them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2880658.view.BaseMenuBar;

import java.util.ArrayList;

public final class ActionListAdapter extends BaseAdapter
{
  final BaseMenuBar menuBar;
  Activity activity;
  private ArrayList<ActionItem> items;
  private LayoutInflater mInflater;
  String title;

  public ActionListAdapter(BaseMenuBar menuBar, Activity activity, ArrayList<ActionItem> items, String title)
  {
    this.menuBar = menuBar;
    this.activity = activity;
    this.items = items;
    this.title = title;
    // The inflater is fetched once here and reused for every new row.
    this.mInflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  /**
   * The row position doubles as the id, so ids stay stable only while the list is unchanged.
   */
  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ActionItem actionItem = this.items.get(position);
    // A null item leaves convertView untouched and returns it as given, which may be null.
    if (actionItem != null)
    {
      ActionViewHolder actionViewHolder;
      // A recycled view is reused only if its tag holds a holder. Any other view is replaced by a
      // fresh inflation.
      if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ActionViewHolder)))
      {
        actionViewHolder = (ActionViewHolder)convertView.getTag();
      }
      else
      {
        actionViewHolder = new ActionViewHolder(this);
        convertView = this.mInflater.inflate(2130903111, null);
        actionViewHolder.icon = ((ImageView)convertView.findViewById(2131362091));
        actionViewHolder.label = ((TextView)convertView.findViewById(2131361826));
        // Storing the holder in the tag lets later calls skip the findViewById lookups.
        convertView.setTag(actionViewHolder);
      }
      // Type codes 100, 101, 102 and 105 are fixed menu entries whose labels come from resources,
      // not from the item's title.
      switch (actionItem.type)
      {
      case 100:
        actionViewHolder.icon.setBackgroundResource(2130837617);
        actionViewHolder.label.setText(this.menuBar.getResources().getString(2131165266));
        convertView.setOnClickListener(new HomeClickListener(this));
        break;
      case 101:
        actionViewHolder.icon.setBackgroundResource(2130837619);
        actionViewHolder.label.setText(this.menuBar.getResources().getString(2131165242));
        convertView.setOnClickListener(new MenuSwitchClickListener(this));
        break;
      case 102:
        actionViewHolder.icon.setBackgroundResource(2130837622);
        actionViewHolder.label.setText(this.menuBar.getResources().getString(2131165241));
        convertView.setOnClickListener(new MenuActionClickListener(this));
        break;
      case 105:
        actionViewHolder.icon.setBackgroundResource(2130837625);
        actionViewHolder.label.setText(this.menuBar.getResources().getString(2131165342));
        convertView.setOnClickListener(new MenuSearchClickListener(this));
        break;
      default:
      {
        // Zero means no built-in icon was chosen.
        int i = 0;
        // Picks a built-in icon from the action id and keywords in the title
        try
        {
          // The first matching rule wins, so the order matters. An item with actionId 401 gets its
          // icon whatever its title says, and an actionId 500 title matching two keywords takes
          // the earlier rule's icon. Every assignment follows its condition, so if a lookup
          // throws, for example on a null title, i stays 0 and the fallbacks below apply.
          Context context = this.activity;
          int zid = actionItem.zid;
          int actionId = actionItem.actionId;
          String itemTitle = actionItem.title;
          if (actionId == 401)
            i = 2130837612;
          else if ((zid == 5) && (actionId == 1) && (itemTitle.indexOf(context.getString(2131165239)) != -1))
            i = 2130837601;
          else if ((actionId == 500) && (itemTitle.indexOf(context.getString(2131165324)) != -1))
            i = 2130837630;
          else if ((actionId == 500) && (itemTitle.indexOf(context.getString(2131165240)) != -1))
            i = 2130837615;
          else if (actionId == 800)
            i = 2130837613;
          else if ((actionId == 500) && (itemTitle.indexOf(context.getString(2131165325)) != -1))
            i = 2130837624;
          else if ((actionId == 500) && (itemTitle.indexOf(context.getString(2131165227)) != -1))
            i = 2130837623;
          else if ((actionId == 500) && (itemTitle.indexOf(context.getString(2131165230)) != -1))
            i = 2130837616;
          else if ((itemTitle.indexOf(context.getString(2131165231)) == -1) && (itemTitle.indexOf(context.getString(2131165232)) == -1))
          {
            // Reached only when the title contains neither of the two preceding keywords. Three
            // more keywords are then checked before the actionId 500 default.
            if (itemTitle.indexOf(context.getString(2131165233)) != -1)
              i = 2130837620;
            else if (itemTitle.indexOf(context.getString(2131165234)) != -1)
              i = 2130837632;
            else if (itemTitle.indexOf(context.getString(2131165235)) != -1)
              i = 2130837631;
            else if (actionId == 500)
              i = 2130837634;
            else
              i = 0;
          }
          else
          {
            // A title containing either of those two keywords gets this icon regardless of
            // actionId, unless an earlier rule matched.
            i = 2130837610;
          }
        }
        catch (Exception e)
        {
        }
        // With no built-in icon and an empty iconUrl a recycled row's previous icon is cleared.
        if (i != 0)
        {
          actionViewHolder.icon.setBackgroundResource(i);
        }
        else if (!actionItem.iconUrl.equals(""))
        {
          // Without a built-in icon the item's own icon is loaded in the larger size
          actionItem.iconUrl = actionItem.iconUrl.replace("32x32", "64x64");
          // The URL was rewritten in place, so the item keeps the 64x64 form. The replace changes
          // nothing on later binds of the same item. The image is requested at 128 by 128 into the
          // row's icon.
          BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, actionItem.iconUrl, actionViewHolder.icon, null, 128, 128, null, 0);
        }
        else
        {
          actionViewHolder.icon.setBackgroundResource(0);
          actionViewHolder.icon.setImageDrawable(null);
        }
        // With an empty title the label is not set here, so a recycled row keeps its earlier text.
        if (!actionItem.title.equals(""))
          actionViewHolder.label.setText(actionItem.title);
        // A new listener is attached on every bind, so a recycled row acts on the item it now
        // shows.
        convertView.setOnClickListener(new MenuItemClickListener(this, actionItem));
        break;
      }
      }
    }
    return convertView;
  }
}
