package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.WeShopOrderSubmitView;

/**
 * Closes the dialog whatever button was pressed; nothing else happens.
 */
public final class DialogDismissListener4 implements
        android.content.DialogInterface.OnClickListener {
    
    public DialogDismissListener4(WeShopOrderSubmitView view) {
        
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
