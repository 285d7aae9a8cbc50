/*
 * Lists city items by name, reusing rows through a holder in each row's tag. The list given to the
 * constructor is kept by reference, so changes to it show after the adapter is next refreshed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopAroundView;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private WeShopAroundView view;
    /**
     * The constructor replaces this with the caller's list.
     */
    private ArrayList categories = new ArrayList();

    @Override
    public final Object getItem(int i) {
        return (CityItem) this.categories.get(i);
    }

    public CategoryAdapter(WeShopAroundView weShopAroundView, BaseActivity activity, ArrayList categories) {
        this.view = weShopAroundView;
        this.categories = categories;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.categories.size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids are the positions.
        return (long) i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder;
        // A row is reused only when it carries this adapter's holder; otherwise a city row is
        // inflated with no parent.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CategoryViewHolder)) {
            convertView = this.inflater.inflate(R.layout.weshop_around_city_item, null);
            holder = new CategoryViewHolder(this.view);
            holder.name = (TextView) convertView.findViewById(R.id.around_city_item_name);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }
        CityItem category = (CityItem) this.categories.get(position);
        // A null entry leaves the name the recycled row already had.
        if (category != null) {
            holder.name.setText(category.name);
        }
        return convertView;
    }
}
