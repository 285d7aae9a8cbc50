/*
 * Feeds the city selection list, with one row per CityItem in items. Each bound row gets a fresh
 * touch listener and click listener that carry its position. It also gets a background chosen by
 * the current level of WeShopSelectCityView, the same scheme CityItemTouchListener restores after
 * a press.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter
{
    /**
     * The row listeners read this to reach the selection screen's level, chain and dialogs.
     */
    final WeShopSelectCityView    citySelectView;
    private LayoutInflater inflater;
    /**
     * Replaced by the constructor's list, so the adapter shows that list's contents as they stand
     * whenever it is asked.
     */
    public ArrayList       items    = new ArrayList();
    
    public CityListAdapter(WeShopSelectCityView selectCityView, Context context, ArrayList items) {
        citySelectView = selectCityView;
        this.items = items;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public final int getCount() {
        return items.size();
    }
    
    public final Object getItem(int index) {
        return items.get(index);
    }
    
    public final long getItemId(int index) {
        return index;
    }
    
    public final View getView(int position, View view, ViewGroup viewgroup) {
        CityItem cityItem = (CityItem)items.get(position);
        if (cityItem != null)
        {
            CityItemHolder cityItemHolder;
            // A recycled view is reused only when its tag is a CityItemHolder. Otherwise a new row
            // is inflated and tagged.
            if(view != null && view.getTag() != null && (view.getTag() instanceof CityItemHolder)){
                cityItemHolder = (CityItemHolder)view.getTag();
            }else{
                cityItemHolder = new CityItemHolder(this, (byte)0);
                view = inflater.inflate(R.layout.cityitem, null);
                cityItemHolder.nameView = (TextView)view.findViewById(R.id.txt_city);
                view.setTag(cityItemHolder);
            }
            // An empty name leaves the text untouched, so a recycled row keeps the text it had
            // before.
            if (!cityItem.name.equals(""))
                cityItemHolder.nameView.setText(cityItem.name);
            // Listeners are set on every bind because a recycled view may now show a different
            // position.
            view.setOnTouchListener(new CityItemTouchListener(this, position));
            switch (WeShopSelectCityView.getLevel(citySelectView)){
                case 1:
                    if (position == 0)
                        view.setBackgroundResource(R.color.city_first_level_level_selected_background);
                    else
                        view.setBackgroundResource(R.color.city_second_level_selected_background);
                    break;
                // At level 2, the first two rows are highlighted, and the second one uses a
                // half-transparent form of the first row's color.
                case 2:
                    if (position == 0)
                        view.setBackgroundResource(R.color.city_first_level_level_selected_background);
                    else if (position == 1)
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(citySelectView).getString(R.color.city_first_level_level_selected_background).replace("#ff", "#7f")));
                    else
                        view.setBackgroundResource(R.color.city_second_level_selected_background);
                    break;
                default:
                    view.setBackgroundResource(R.color.city_second_level_selected_background);
            }
            view.setOnClickListener(new CityItemClickListener(this, position));
            return view;
        } else {
            return view;
        }
    }
}
