/*
 * Dialog button handler that dismisses the dialog whichever button was pressed and does nothing
 * else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.WeShopOrderDetailPage;

public final class OrderDetailDialogDismissListener implements android.content.DialogInterface.OnClickListener {
    
    
    public OrderDetailDialogDismissListener(WeShopOrderDetailPage page) {
        
    }
    
    @Override
    public final void onClick(DialogInterface dialog,
            int which) {
        dialog.dismiss();
    }
}
