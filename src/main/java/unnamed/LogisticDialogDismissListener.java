/*
 * Dialog button listener for the logistics view that dismisses the dialog whichever button was
 * pressed; the view argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.WeShopLogisticView;

public final class LogisticDialogDismissListener implements DialogInterface.OnClickListener {
	public LogisticDialogDismissListener(WeShopLogisticView view) {
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}

}
