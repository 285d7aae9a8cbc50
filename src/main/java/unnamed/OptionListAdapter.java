/*
 * Binds OptionItem entries to menu rows for OptionListActivity. Each row shows the item's label
 * and an icon named icon_menu followed by a number derived from its position. It also gets a click
 * listener chosen by actionType and a touch listener that carries the position. The activity's
 * shiftMenuIcons flag decides whether that number skips one after the first row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2880658.OptionListActivity;

import java.util.ArrayList;

public final class OptionListAdapter
  extends BaseAdapter
{
  final OptionListActivity activity;
  /**
   * The constructor replaces this initial list with the one it is given; every element must be an
   * OptionItem.
   */
  ArrayList items = new ArrayList();
  private LayoutInflater inflater;

  public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // Returns actionType rather than the position, so an item of type 7 has id 7 wherever it sits.
    return ((OptionItem)this.items.get(position)).actionType;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    OptionItem item = (OptionItem)this.items.get(position);
    if (item != null)
    {
      OptionViewHolder holder;
      // Only one holder class is ever set as a tag here, so any tagged recycled view is reused
      // without a type check.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (OptionViewHolder)convertView.getTag();
      }
      else
      {
        holder = new OptionViewHolder(this);
        convertView = this.inflater.inflate(2130903148, null);
        holder.labelText = ((TextView)convertView.findViewById(2131361877));
        holder.icon = ((ImageView)convertView.findViewById(2131361868));
        convertView.setTag(holder);
      }
      holder.labelText.setText(item.label);
      // when set, every icon after the first is taken from the next menu icon
      if (this.activity.shiftMenuIcons)
      {
        // Position 0 uses icon_menu0 and positions 1 to 5 use the next number up, so position 3
        // loads icon_menu4; positions above 5 set no icon in this branch.
        switch (position)
        {
        case 0:
          holder.icon.setImageResource(DisplayUtil.getDrawableId(this.activity, "icon_menu" + position));
          break;
        case 1:
          holder.icon.setImageResource(DisplayUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 2:
          holder.icon.setImageResource(DisplayUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 3:
          holder.icon.setImageResource(DisplayUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 4:
          holder.icon.setImageResource(DisplayUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 5:
          holder.icon.setImageResource(DisplayUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        default:
          break;
        }
      }
      else
      {
        // Without the shift, the number equals the position, so position 3 loads icon_menu3.
        holder.icon.setImageResource(DisplayUtil.getDrawableId(this.activity, "icon_menu" + position));
      }
      // Action types 1 to 7 each get their own listener class; any other value attaches no click
      // listener here.
      switch (item.actionType)
      {
      case 1:
        convertView.setOnClickListener(new OptionItemClickListener(this));
        break;
      case 2:
        convertView.setOnClickListener(new SettingsClickListener(this));
        break;
      case 3:
        convertView.setOnClickListener(new UpdateCheckListener(this));
        break;
      case 4:
        convertView.setOnClickListener(new AboutOptionListener(this));
        break;
      case 5:
        convertView.setOnClickListener(new HelpOptionListener(this));
        break;
      case 6:
        convertView.setOnClickListener(new AccountOptionListener(this));
        break;
      case 7:
        convertView.setOnClickListener(new LogoutOptionListener(this));
        break;
      default:
        break;
      }
      // The touch listener is made again on each bind so it carries the row's current position.
      convertView.setOnTouchListener(new OptionItemTouchListener(this, position));
      // Sets the background of the whole list each time a row is bound.
      this.activity.listView.setBackgroundResource(2130837825);
    }
    return convertView;
  }
}
