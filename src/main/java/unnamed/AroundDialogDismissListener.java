/*
 * Closes a dialog belonging to the nearby-shops view when one of its buttons is pressed; the view
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.WeShopAroundView;

public final class AroundDialogDismissListener implements DialogInterface.OnClickListener {
    public AroundDialogDismissListener(WeShopAroundView weShopAroundView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
