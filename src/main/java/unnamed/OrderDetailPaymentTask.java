/*
 * OrderDetailActivityResultListener runs this on its own thread. When the result code is 60235 it
 * starts another thread running the page's load task; any other code does nothing.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopOrderDetailPage;

final class OrderDetailPaymentTask implements Runnable {
    
    private OrderDetailActivityResultListener listener;
    
    private int resultCode;
    
    OrderDetailPaymentTask(OrderDetailActivityResultListener listener, int resultCode) {
        this.listener = listener;
        this.resultCode = resultCode;
    }
    
    @Override
    public final void run() {
        if (resultCode == 60235) {
            new Thread(WeShopOrderDetailPage.getLoadTask(listener.page)).start();
        }
    }
    
}
