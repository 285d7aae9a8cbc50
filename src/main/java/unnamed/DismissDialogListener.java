/*
 * Dialog button listener that closes whichever dialog it is attached to, no matter which button
 * index is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.WeShopDetailPageView;

public final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

    public DismissDialogListener(WeShopDetailPageView view) {
        super();
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
