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
        // Only result code 60234 leads to any work here; all other codes are ignored.
        if (resultCode == 60234) {
            new Thread(new OrderDetailPaymentTask(this, resultCode));
        }
        
    }
    
}
