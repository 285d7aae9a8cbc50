/*
 * Click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client2880658.view.WeShopOrderSubmitView;

public final class DialogCloseListener implements View.OnClickListener {
    
    private Dialog dialog;
    
    public DialogCloseListener(WeShopOrderSubmitView weShopOrderSubmitView, Dialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
