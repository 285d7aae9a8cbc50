/*
 * Holds a cart count and a remark, which starts as an empty string.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopOrderCartView;

public final class OrderCartSummary {
    
    public int count;
    
    String remark = "";
    
    public OrderCartSummary(WeShopOrderCartView view) {
        
    }
}
