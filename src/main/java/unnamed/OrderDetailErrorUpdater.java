/*
 * Posted by OrderDetailLoadTask when loading throws. When run, it shows the exception's message
 * through the page's showError, with the host activity.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopOrderDetailPage;

final class OrderDetailErrorUpdater implements Runnable {

    private OrderDetailLoadTask loader;

    private Exception error;

    OrderDetailErrorUpdater(OrderDetailLoadTask loader, Exception e) {
        this.loader = loader;
        this.error = e;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showError(loader.page,
                WeShopOrderDetailPage.getHostActivity(loader.page), error.getMessage());
    }
}
