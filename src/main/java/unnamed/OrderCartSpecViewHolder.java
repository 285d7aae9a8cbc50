/*
 * Holds the text label of one coupon option row for OrderCartSpecAdapter.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2880658.view.WeShopOrderCartView;

public final class OrderCartSpecViewHolder {
    
    TextView label;
    
    
    OrderCartSpecViewHolder(WeShopOrderCartView view) {
        
    }
}
