/*
 * Binds the shop list to rows of the around-shops list. Each row shows a logo loaded at 70 by 70
 * or a default image, the name, business hours, address and a discount badge. Rows are reused
 * through a view holder kept in each row's tag. The list is the same object the update task passes
 * in and the load task appends to, so notifyDataSetChanged is enough after a load.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.component.RoundImageView;
import cn.zhui.client2880658.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends ScrollAwareAdapter {
    private BaseActivity activity;
    private LayoutInflater inflater;
    private WeShopAroundView view;
    /**
     * The constructor replaces this with the caller's list, so this empty one never holds shops.
     */
    private ArrayList shops = new ArrayList();

    @Override
    public final Object getItem(int i) {
        return (ShopInfo) this.shops.get(i);
    }

    /**
     * The list view argument is not kept. The shops list is kept by reference, so items added to
     * it elsewhere change what getCount reports.
     */
    AroundShopAdapter(WeShopAroundView weShopAroundView, BaseActivity activity, ScrollStateListener scrollListener, ArrayList shops, ListView listView) {
        super(activity, scrollListener, shops);
        this.view = weShopAroundView;
        this.activity = activity;
        this.shops = shops;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.shops.size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids are the positions, so an id names a different shop once the list changes.
        return (long) i;
    }

    @Override
    protected final View createView(int position, View convertView, ViewGroup parent) {
        AroundShopViewHolder holder;
        // A recycled row is reused only when its tag is this adapter's holder; any other row is
        // inflated anew.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof AroundShopViewHolder)) {
            // Inflating with a null parent means the layout parameters of the XML root are not
            // applied.
            convertView = this.inflater.inflate(R.layout.weshop_around_shop_item, null);
            holder = new AroundShopViewHolder(this.view);
            holder.logo = (RoundImageView) convertView.findViewById(R.id.around_shop_item_logo);
            holder.badge = (TextView) convertView.findViewById(R.id.around_shop_item_badge);
            holder.name = (TextView) convertView.findViewById(R.id.around_shop_item_name);
            holder.hours = (TextView) convertView.findViewById(R.id.around_shop_item_hours);
            holder.address = (TextView) convertView.findViewById(R.id.around_shop_item_address);
            convertView.setTag(holder);
        } else {
            holder = (AroundShopViewHolder) convertView.getTag();
        }
        ShopInfo shop = (ShopInfo) this.shops.get(position);
        // Empty strings clear their field, so a recycled row keeps nothing of its last shop. The
        // hours field falls back to a fixed placeholder.
        if (shop != null) {
            if (!shop.logoUrl.equals("")) {
                // The logo goes into the row's image at 70 by 70 through the activity's shared
                // loader.
                this.activity.imageLoader.loadImage(this.activity, shop.logoUrl, holder.logo, 70, 70, "", 0);
            } else {
                holder.logo.setImageResource(R.drawable.default_image);
            }
            if (!shop.name.equals("")) {
                holder.name.setText(shop.name);
            } else {
                holder.name.setText("");
            }
            if (!shop.businessHours.equals("")) {
                // E.g. hours "9:00-21:00" show after the business hours label; empty hours show
                // the label with 暂无.
                holder.hours.setText("营业时间: " + shop.businessHours);
            } else {
                holder.hours.setText("营业时间: 暂无");
            }
            if (!shop.address.equals("")) {
                holder.address.setText(shop.address);
            } else {
                holder.address.setText("");
            }
            // Only discount type 1 shows the red badge. Every other value sets it to INVISIBLE,
            // which keeps its space.
            switch (shop.discountType) {
                case 1:
                    holder.badge.setVisibility(View.VISIBLE);
                    holder.badge.setText("折");
                    // Text and red color are set each time, since the same badge view may have
                    // served another row.
                    holder.badge.setBackgroundColor(this.view.getResources().getColor(R.color.general_red));
                    break;
                default:
                    holder.badge.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        return convertView;
    }
}
