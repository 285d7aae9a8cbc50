/*
 * Holds the text label of one option row for OrderSubmitAdapter.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2880658.view.WeShopOrderSubmitView;

public final class OrderSubmitViewHolder {
    
    TextView label;
    
    OrderSubmitViewHolder(WeShopOrderSubmitView view) {
        
    }
}
