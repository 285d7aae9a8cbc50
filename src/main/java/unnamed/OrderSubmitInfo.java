/*
 * Holds a title and a detail string for the order submit view.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopOrderSubmitView;

public final class OrderSubmitInfo {
    
    public String title;
    
    public String detail;
    
    public OrderSubmitInfo(WeShopOrderSubmitView view) {
        
    }
}
