/*
 * Lists coupon options for the order submit view as text rows built from the cart_item_spec
 * layout, one per CouponItem. getView reuses rows through an OrderSubmitViewHolder kept as the
 * row's tag and picks each row's text by the coupon's type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class OrderSubmitAdapter extends BaseAdapter {
    
    private WeShopOrderSubmitView view;
    
    /**
     * Each element must be a CouponItem; the caller's list is used directly.
     */
    private ArrayList items;
    
    private Context context;
    
    private LayoutInflater inflater;
    
    public OrderSubmitAdapter(WeShopOrderSubmitView view, Context context, ArrayList items) {
        super();
        this.view = view;
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }
    
    @Override
    public final int getCount() {
        return this.items.size();
    }
    
    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }
    
    @Override
    public final long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CouponItem item = (CouponItem) this.items.get(position);
        OrderSubmitViewHolder holder;
        if (convertView == null) {
            holder = new OrderSubmitViewHolder(view);
            convertView = this.inflater.inflate(R.layout.cart_item_spec, null);
            holder.label = (TextView) convertView
                    .findViewById(R.id.commodity_cart_spec_item_text);
            convertView.setTag(holder);
        } else {
            holder = (OrderSubmitViewHolder) convertView.getTag();
        }
        holder.label = (TextView) convertView
                .findViewById(R.id.commodity_cart_spec_item_text);
        // Type 1 fills a format string with the threshold and discount values, type 3 with the
        // discount alone, and type 0 shows a fixed string; any other type sets no text. Types 1
        // and 3 take their strings from the view's resources, type 0 from the context's.
        if (item.type == 1) {
            holder.label.setText(String.format(this.view.getResources().getString(R.string.packing_mode_default_format),
                    item.threshold.value, item.discount.value));
        } else if (item.type == 3) {
            holder.label.setText(String.format(this.view.getResources().getString(R.string.packing_mode_price_stricken_include),
                    item.discount.value));
        } else if (item.type == 0) {
            holder.label.setText(this.context.getResources().getString(R.string.packing_mode_exclude));
        }
        return convertView;
    }
}
