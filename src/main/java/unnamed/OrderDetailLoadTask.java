/*
 * Fetches the order detail for the host activity's launchParams.targetId, stores it on the page,
 * then reports the outcome. A failed status posts OrderDetailSuccessUpdater, which shows the
 * status message, while success calls onOrderDetailLoaded on this same thread. Any exception is
 * printed and posted to OrderDetailErrorUpdater.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask implements Runnable {
    
    final WeShopOrderDetailPage page;
    
    public OrderDetailLoadTask(WeShopOrderDetailPage page) {
        this.page = page;
    }
    
    @Override
    public final void run() {
        try {
            WeShopOrderDetailPage.setOrderDetail(
                    page,
                    ApiClient.fetchOrderDetail(WeShopOrderDetailPage.getHostActivity(page),
                            WeShopOrderDetailPage.getHostActivity(page).launchParams.targetId));
            
            if (!WeShopOrderDetailPage.getOrderDetail(page).status.success) {
                WeShopOrderDetailPage.getHandler(page).post(new OrderDetailSuccessUpdater(this));
            } else {
                page.onOrderDetailLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderDetailPage.getHandler(page).post(new OrderDetailErrorUpdater(this, e));
        }
    }
}
