/*
 * Click handler that passes its ActionItem and the page's host activity to
 * ActionHandler.handleAction, with null as the last argument, just as the secondary listener does.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopOrderDetailPage;

public final class OrderDetailPrimaryClickListener implements View.OnClickListener {
    
    private WeShopOrderDetailPage page;
    
    private ActionItem item;
    
    public OrderDetailPrimaryClickListener(WeShopOrderDetailPage page, ActionItem actionItem) {
        this.page = page;
        this.item = actionItem;
    }
    
    @Override
    public final void onClick(View v) {
        ActionHandler.handleAction(WeShopOrderDetailPage.getHostActivity(this.page), this.item, null);
    }
}
