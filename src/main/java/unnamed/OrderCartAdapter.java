/*
 * Feeds a cart list with two kinds of rows from one list of CartGroupItem: group headers, for
 * items with a non-null groupTitle, and product rows for the rest. getView inflates or reuses a
 * row, keeps its child views in an OrderCartViewHolder stored as the row's tag, then fills it from
 * the item. Product rows read the spec and coupon lists for their groupId from the owning
 * WeShopOrderCartView's specInfoMap and couponMap, and binding a row can set that view's selected
 * coupon id. selectedPosition decides which header's quantity field holds focus after binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class OrderCartAdapter extends BaseAdapter {
    
    /**
     * The owning cart view, package-visible because OrderCartItemClickListener reads its
     * specInfoMap and couponMap through the adapter.
     */
    final WeShopOrderCartView view;
    
    /**
     * Rows in display order, each cast to CartGroupItem when read; the constructor replaces this
     * empty list with the caller's own list, not a copy.
     */
    private ArrayList items = new ArrayList();
    
    /**
     * Position of the header row whose quantity field should get focus; -1 means no row.
     */
    int selectedPosition = -1;
    
    private BaseActivity activity;
    
    private LayoutInflater inflater;
    
    public OrderCartAdapter(WeShopOrderCartView view, ArrayList items, BaseActivity baseActivity) {
        super();
        this.view = view;
        this.activity = baseActivity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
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
        // The position doubles as the id, so an item's id changes when rows before it are added or
        // removed.
        return i;
    }
    
    /**
     * Returns a row whose layout matches the item's kind, reusing convertView only when its holder
     * was built for that kind.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderCartViewHolder holder;
        
        // A fresh row: inflate the layout for the item's kind and look up its children once into a
        // new holder.
        if (convertView == null) {
            View convertView1;
            
            // A non-null groupTitle marks a header row, which uses the group header layout; any
            // other item gets the product row layout.
            if (((CartGroupItem) this.items.get(position)).groupTitle != null
                    && !
                    this.equals((((CartGroupItem) this.items.get(position)).groupTitle))) {
                holder = new OrderCartViewHolder(view);
                convertView1 = this.inflater.inflate(R.layout.cart_group_header, null);
                
                holder.titleView = (TextView) convertView1
                        .findViewById(R.id.commodity_cart_group_title);
                holder.priceView = (TextView) convertView1
                        .findViewById(R.id.commodity_cart_group_price);
                
                holder.quantityInput = (EditText) convertView1
                        .findViewById(R.id.commodity_cart_group_quantity);
                
            } else {
                holder = new OrderCartViewHolder(view);
                convertView1 = this.inflater.inflate(R.layout.cart_item, null);
                
                holder.nameView = (TextView) convertView1
                        .findViewById(R.id.commodity_cart_item_name);
                holder.countView = (TextView) convertView1
                        .findViewById(R.id.commodity_cart_item_remain);
                holder.descriptionView = (TextView) convertView1
                        .findViewById(R.id.commodity_cart_item_description);
                holder.extraView = (TextView) convertView1
                        .findViewById(R.id.commodity_cart_item_extra);
                convertView1.findViewById(R.id.commodity_cart_item_quantity1);
                convertView1.findViewById(R.id.commodity_cart_item_quantity2);
                holder.amountView = (TextView) convertView1
                        .findViewById(R.id.commodity_cart_item_amount);
                holder.noteView = (TextView) convertView1
                        .findViewById(R.id.commodity_cart_item_note);
                holder.specLayout = (LinearLayout) convertView1
                        .findViewById(R.id.commodity_cart_spec_layout);
                holder.actionLayout = (RelativeLayout) convertView1
                        .findViewById(R.id.commodity_cart_action_layout);
                holder.expandLayout = (RelativeLayout) convertView1
                        .findViewById(R.id.commodity_cart_expand_layout);
                holder.actionText = (TextView) convertView1
                        .findViewById(R.id.commodity_cart_action_text);
                holder.expandText = (TextView) convertView1
                        .findViewById(R.id.commodity_cart_expand_text);
            }
            // The holder rides on the row as its tag, so a recycled row can skip the findViewById
            // lookups.
            convertView1.setTag(holder);
            convertView = convertView1;
        } else {
            holder = (OrderCartViewHolder) convertView.getTag();
            // A recycled row may have been built for the other kind: a header holder has a null
            // nameView and a product holder a null titleView. On a mismatch a new row of the right
            // kind is inflated and tagged instead of reusing the old one.
            if (((CartGroupItem) this.items.get(position)).groupTitle != null
                    && holder.titleView == null) {
                holder = new OrderCartViewHolder(view);
                
                convertView = this.inflater.inflate(R.layout.cart_group_header, null);
                holder.titleView = (TextView) convertView
                        .findViewById(R.id.commodity_cart_group_title);
                holder.priceView = (TextView) convertView
                        .findViewById(R.id.commodity_cart_group_price);
                
                holder.quantityInput = (EditText) convertView
                        .findViewById(R.id.commodity_cart_group_quantity);
                
                convertView.setTag(holder);
            } else if (((CartGroupItem) this.items.get(position)).groupTitle == null
                    && holder.nameView == null) {
                holder = new OrderCartViewHolder(view);
                convertView = this.inflater.inflate(R.layout.cart_item, null);
                
                holder.nameView = (TextView) convertView
                        .findViewById(R.id.commodity_cart_item_name);
                holder.countView = (TextView) convertView
                        .findViewById(R.id.commodity_cart_item_remain);
                holder.descriptionView = (TextView) convertView
                        .findViewById(R.id.commodity_cart_item_description);
                holder.extraView = (TextView) convertView
                        .findViewById(R.id.commodity_cart_item_extra);
                convertView.findViewById(R.id.commodity_cart_item_quantity1);
                convertView.findViewById(R.id.commodity_cart_item_quantity2);
                holder.amountView = (TextView) convertView
                        .findViewById(R.id.commodity_cart_item_amount);
                holder.noteView = (TextView) convertView
                        .findViewById(R.id.commodity_cart_item_note);
                holder.specLayout = (LinearLayout) convertView
                        .findViewById(R.id.commodity_cart_spec_layout);
                holder.actionLayout = (RelativeLayout) convertView
                        .findViewById(R.id.commodity_cart_action_layout);
                holder.expandLayout = (RelativeLayout) convertView
                        .findViewById(R.id.commodity_cart_expand_layout);
                holder.actionText = (TextView) convertView
                        .findViewById(R.id.commodity_cart_action_text);
                holder.expandText = (TextView) convertView
                        .findViewById(R.id.commodity_cart_expand_text);
                
                convertView.setTag(holder);
            }
        }
        
        CartGroupItem item = (CartGroupItem) this.items.get(position);
        
        // Header binding: title, subtotal and the quantity field with its listeners.
        if (((CartGroupItem) this.items.get(position)).groupTitle != null
                &&
                !
                this.equals((((CartGroupItem) this.items.get(position)).groupTitle))) {
            holder.titleView.setText(item.groupTitle);
            // The subtotal gets two decimals after the view's currency symbol, e.g. 12.5 shows as
            // the symbol followed by 12.50; String.format uses the default locale, so the decimal
            // separator follows it.
            holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.view) + String.format("%.2f", item.subtotal));
            
            // The touch listener records this position and the text watcher is bound to this item
            // in place of the row's earlier one, so both follow the row's current content.
            holder.quantityInput.setOnTouchListener(new QuantityTouchListener(this, position));
            
            // A TextView keeps every watcher added to it, so without this removal a recycled field
            // would notify the old item's watcher as well as the new one.
            holder.quantityInput.removeTextChangedListener(holder.quantityWatcher);
            holder.quantityWatcher = new QuantityTextWatcher(this, item);
            holder.quantityInput.addTextChangedListener(holder.quantityWatcher);
            
            // Focus is cleared on every bind, so a reused field does not keep focus it had in
            // another row; only the row at selectedPosition asks for it back.
            holder.quantityInput.clearFocus();
            if (this.selectedPosition != -1 && this.selectedPosition == position) {
                holder.quantityInput.requestFocus();
            }
        } else {
            holder.nameView.setText(item.name);
            // The count text is the quantity, the count label and two spaces, e.g. quantity 3
            // gives "3", the label, then "  ".
            holder.countView.setText(item.quantity + this.activity.getResources().getString(R.string.commodity_count_label) + "  ");
            holder.descriptionView.setText(item.description);
            holder.extraView.setText(item.priceInfo.getDisplayText());
            // Ends as 1 when any coupon in the group is marked selected; 0 sends the row to the
            // spec-count fallback below.
            int handled;
            // A promoted item needs entries under its groupId in both specInfoMap and couponMap,
            // and at least one spec, because these are read without checks.
            if (item.hasPromotion) {
                holder.expandLayout.setVisibility(View.VISIBLE);
                // The expand text is the description of the group's first spec.
                holder.expandText.setText(((CartSpecInfo) ((ArrayList) this.view.specInfoMap.get(item.groupId)).get(0)).description);
                holder.specLayout.setVisibility(View.VISIBLE);
                if (((ArrayList) this.view.couponMap.get(item.groupId)).size() > 0) {
                    holder.actionLayout.setVisibility(View.VISIBLE);
                    handled = 0;
                    // Each selected coupon rewrites the action text, so when several are selected
                    // the last one in the list decides what shows.
                    for (int j = 0; j < ((ArrayList) this.view.couponMap.get(item.groupId)).size(); j++) {
                        CouponItem coupon = (CouponItem) (((ArrayList) this.view.couponMap
                                .get(item.groupId)).get(j));
                        if (coupon.selected) {
                            // Type 0 shows the spec list and sets the view's selected coupon id to
                            // -1. Types 1 and 3 hide the specs, show the discount value with their
                            // own label and store the coupon's id. A selected coupon of another
                            // type changes nothing but still counts as handled.
                            if (coupon.type == 0) {
                                holder.actionText.setText(this.activity
                                        .getResources().getString(R.string.commodity_cart_item_extra_label_2));
                                holder.specLayout.setVisibility(View.VISIBLE);
                                this.view.showSpecList((List) this.view.specInfoMap.get(item.groupId), holder.specLayout);
                                WeShopOrderCartView.setSelectedCouponId(this.view, -1);
                            } else if (coupon.type == 1) {
                                holder.specLayout.setVisibility(View.GONE);
                                holder.actionText.setText(coupon.discount.value
                                        + this.activity.getResources().getString(R.string.commodity_cart_item_extra_label_0));
                                WeShopOrderCartView.setSelectedCouponId(this.view, coupon.id);
                            } else if (coupon.type == 3) {
                                holder.specLayout.setVisibility(View.GONE);
                                holder.actionText.setText(coupon.discount.value
                                        + this.activity.getResources().getString(R.string.commodity_cart_item_extra_label_1));
                                WeShopOrderCartView.setSelectedCouponId(this.view, coupon.id);
                            }
                            handled = 1;
                        }
                    }
                } else {
                    // With no coupons the action area is hidden, yet the fallback below still sets
                    // its text and may fill the spec list.
                    holder.actionLayout.setVisibility(View.GONE);
                    handled = 0;
                }
                if (handled == 0) {
                    // Fallback when no coupon was selected: more than one spec, e.g. two, shows
                    // the label 2 text and the spec list; otherwise the label 3 text shows.
                    if (((ArrayList) this.view.specInfoMap.get(item.groupId)).size() > 1) {
                        holder.actionText.setText(this.activity.getResources().getString(R.string.commodity_cart_item_extra_label_2));
                        this.view.showSpecList((List) this.view.specInfoMap.get(item.groupId), holder.specLayout);
                    } else {
                        holder.actionText.setText(this.activity.getResources().getString(R.string.commodity_cart_item_extra_label_3));
                    }
                }
            } else {
                // Items without a promotion hide all three promotion areas, so a recycled row does
                // not show another item's specs or actions.
                holder.specLayout.setVisibility(View.GONE);
                holder.expandLayout.setVisibility(View.GONE);
                holder.actionLayout.setVisibility(View.GONE);
            }
            
            // A new listener on each bind ties the action area to the item now in the row.
            holder.actionLayout
                    .setOnClickListener(new OrderCartItemClickListener(this, item));
            
            // noteVisible and amountVisible are int flags: 0 hides the view, and any other value
            // shows it with the item's text.
            if (item.noteVisible == 0) {
                holder.noteView.setVisibility(View.GONE);
            } else {
                holder.noteView.setVisibility(View.VISIBLE);
                holder.noteView.setText(item.note);
            }
            if (item.amountVisible == 0) {
                holder.amountView.setVisibility(View.GONE);
            } else {
                holder.amountView.setVisibility(View.VISIBLE);
                holder.amountView.setText(item.amountText);
            }
        }
        
        return convertView;
    }
}
