/*
 * Click listener for a coupon dialog button: it closes the dialog first, then asks
 * MyCouponActivity to refresh its coupon list.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client2880658.MyCouponActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private Dialog dialog;
	
	public DismissDialogClickListener(MyCouponActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View arg0) {
		this.dialog.dismiss();
		MyCouponActivity.refreshList(this.activity);
	}
}
