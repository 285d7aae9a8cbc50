/*
 * Dialog button handler for the submit view that dismisses the dialog on any button and does
 * nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.WeShopOrderSubmitView;

public final class OrderSubmitDialogDismissListener implements DialogInterface.OnClickListener {
    
    public OrderSubmitDialogDismissListener(WeShopOrderSubmitView view) {
        
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
