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

/**
 * Adapter for the menu list: types 100, 101, 102 and 105 are fixed entries, every other type gets
 * a title-based icon.
 */
public final class ActionListAdapter extends BaseAdapter
{
  final BaseMenuBar menuBar;
  Activity activity;
  private ArrayList<ActionItem> items;
  private LayoutInflater mInflater;
  String title;

  public ActionListAdapter(BaseMenuBar paramBaseMenuBar, Activity paramActivity, ArrayList<ActionItem> paramArrayList, String paramString)
  {
    this.menuBar = paramBaseMenuBar;
    this.activity = paramActivity;
    this.items = paramArrayList;
    this.title = paramString;
    // "layout_inflater" is the LAYOUT_INFLATER_SERVICE name.
    this.mInflater = ((LayoutInflater)paramActivity.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // Row ids are plain positions and change when the list changes.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    if (localActionItem != null)
    {
      ActionViewHolder localActionViewHolder;
      // A recycled row is reused only when its tag is an ActionViewHolder; anything else is
      // inflated afresh.
      if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof ActionViewHolder)))
      {
        localActionViewHolder = (ActionViewHolder)paramView.getTag();
      }
      else
      {
        localActionViewHolder = new ActionViewHolder(this);
        paramView = this.mInflater.inflate(2130903111, null);
        localActionViewHolder.icon = ((ImageView)paramView.findViewById(2131362091));
        localActionViewHolder.label = ((TextView)paramView.findViewById(2131361826));
        paramView.setTag(localActionViewHolder);
      }
      switch (localActionItem.type)
      {
      case 100:
        localActionViewHolder.icon.setBackgroundResource(2130837617);
        localActionViewHolder.label.setText(this.menuBar.getResources().getString(2131165266));
        paramView.setOnClickListener(new HomeClickListener(this));
        break;
      case 101:
        localActionViewHolder.icon.setBackgroundResource(2130837619);
        localActionViewHolder.label.setText(this.menuBar.getResources().getString(2131165242));
        paramView.setOnClickListener(new MenuSwitchClickListener(this));
        break;
      case 102:
        localActionViewHolder.icon.setBackgroundResource(2130837622);
        localActionViewHolder.label.setText(this.menuBar.getResources().getString(2131165241));
        paramView.setOnClickListener(new MenuActionClickListener(this));
        break;
      case 105:
        localActionViewHolder.icon.setBackgroundResource(2130837625);
        localActionViewHolder.label.setText(this.menuBar.getResources().getString(2131165342));
        paramView.setOnClickListener(new MenuSearchClickListener(this));
        break;
      default:
      {
        // 0 means no built-in icon matched.
        int i = 0;
        // Picks a built-in icon from the action id and keywords in the title
        try
        {
          Context localContext = this.activity;
          int zid = localActionItem.zid;
          int actionId = localActionItem.actionId;
          String localTitle = localActionItem.title;
          // Rules are tried in order and the first match wins, so action 401 always gets its icon
          // whatever the title says.
          if (actionId == 401)
            i = 2130837612;
          else if ((zid == 5) && (actionId == 1) && (localTitle.indexOf(localContext.getString(2131165239)) != -1))
            i = 2130837601;
          else if ((actionId == 500) && (localTitle.indexOf(localContext.getString(2131165324)) != -1))
            i = 2130837630;
          else if ((actionId == 500) && (localTitle.indexOf(localContext.getString(2131165240)) != -1))
            i = 2130837615;
          else if (actionId == 800)
            i = 2130837613;
          else if ((actionId == 500) && (localTitle.indexOf(localContext.getString(2131165325)) != -1))
            i = 2130837624;
          else if ((actionId == 500) && (localTitle.indexOf(localContext.getString(2131165227)) != -1))
            i = 2130837623;
          else if ((actionId == 500) && (localTitle.indexOf(localContext.getString(2131165230)) != -1))
            i = 2130837616;
          else if ((localTitle.indexOf(localContext.getString(2131165231)) == -1) && (localTitle.indexOf(localContext.getString(2131165232)) == -1))
          {
            // Reached only when the title holds neither of the two keywords checked just before;
            // these last keywords apply to any actionId, and 500 then gets its own default.
            if (localTitle.indexOf(localContext.getString(2131165233)) != -1)
              i = 2130837620;
            else if (localTitle.indexOf(localContext.getString(2131165234)) != -1)
              i = 2130837632;
            else if (localTitle.indexOf(localContext.getString(2131165235)) != -1)
              i = 2130837631;
            else if (actionId == 500)
              i = 2130837634;
            else
              i = 0;
          }
          else
          {
            i = 2130837610;
          }
        }
        catch (Exception localException)
        {
        }
        // With no built-in icon and an empty iconUrl a recycled row's previous icon is cleared.
        if (i != 0)
        {
          localActionViewHolder.icon.setBackgroundResource(i);
        }
        else if (!localActionItem.iconUrl.equals(""))
        {
          // Without a built-in icon the item's own icon is loaded in the larger size
          localActionItem.iconUrl = localActionItem.iconUrl.replace("32x32", "64x64");
          // The larger URL is written back onto the item; "64x64" contains no "32x32", so later
          // calls leave it unchanged.
          BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, localActionItem.iconUrl, localActionViewHolder.icon, null, 128, 128, null, 0);
        }
        else
        {
          localActionViewHolder.icon.setBackgroundResource(0);
          localActionViewHolder.icon.setImageDrawable(null);
        }
        // An empty title leaves the label as it is, which on a recycled row is the previous item's
        // text.
        if (!localActionItem.title.equals(""))
          localActionViewHolder.label.setText(localActionItem.title);
        paramView.setOnClickListener(new MenuItemClickListener(this, localActionItem));
        break;
      }
      }
    }
    return paramView;
  }
}
