/*
 * Click handler that runs the loaded order detail's action at index 1 after turning off its
 * confirmation flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopOrderDetailPage;

public final class OrderDetailSelectItemListener implements View.OnClickListener {
    
    private WeShopOrderDetailPage page;
    
    public OrderDetailSelectItemListener(WeShopOrderDetailPage page) {
        this.page = page;
    }
    
    @Override
    public final void onClick(View v) {
        ((ActionItem) WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1)).requiresConfirm = false;
        
        // The flag is cleared on the ActionItem stored in the detail, so it stays off for later
        // uses; the detail must be loaded and hold at least two actions.
        ActionHandler.handleAction(WeShopOrderDetailPage.getHostActivity(this.page), (ActionItem) WeShopOrderDetailPage.getOrderDetail(this.page).actions
                .get(1), null);
        
    }
}
