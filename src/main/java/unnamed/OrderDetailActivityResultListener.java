package unnamed;

import android.content.Intent;

import cn.zhui.client2880658.view.WeShopOrderDetailPage;

/**
 * Reacts to activity results for the order detail page.
 */
public final class OrderDetailActivityResultListener implements ActivityResultListener {
    
    final WeShopOrderDetailPage page;
    
    public OrderDetailActivityResultListener(WeShopOrderDetailPage page) {
        this.page = page;
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the children opened under request code 60234 lead to any work here; the task
        // reloads when one of them returns 60235.
        if (requestCode == 60234) {
            new Thread(new OrderDetailPaymentTask(this, resultCode)).start();
        }
        
    }
    
}
