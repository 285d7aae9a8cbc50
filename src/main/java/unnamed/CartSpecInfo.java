/*
 * Holds one spec entry of a cart group: its name, description and id.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopOrderCartView;

public final class CartSpecInfo {
    
    public String name;
    
    public String description;
    
    public int id;
    
    public CartSpecInfo(WeShopOrderCartView view) {
        
    }
}
