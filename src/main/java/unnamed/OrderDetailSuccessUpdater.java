/*
 * Posted by OrderDetailLoadTask when the fetched detail reports a failed status. When run, it
 * reads the detail and shows its status message through the page's showError.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopOrderDetailPage;

final class OrderDetailSuccessUpdater implements Runnable {
    
    private OrderDetailLoadTask loader;
    
    OrderDetailSuccessUpdater(OrderDetailLoadTask loader) {
        this.loader = loader;
    }
    
    @Override
    public final void run() {
        WeShopOrderDetailPage.showError(
                loader.page,
                WeShopOrderDetailPage.getHostActivity(loader.page),
                WeShopOrderDetailPage.getOrderDetail(loader.page).status.message);
    }
}
