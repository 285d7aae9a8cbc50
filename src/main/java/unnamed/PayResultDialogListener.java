/*
 * Dialog button handler for a payment outcome: it dismisses the dialog, sets the activity's result
 * to its action item's uiControl and finishes PaylistActivity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.PaylistActivity;

public final class PayResultDialogListener implements DialogInterface.OnClickListener{

	private PaylistActivity activity;
	
	public PayResultDialogListener(PaylistActivity activity){
		this.activity=activity;
	}
	
	
	@Override
	public final void onClick(DialogInterface dialog, int which){
		dialog.dismiss();
		
		this.activity.setResult(this.activity.actionItem.uiControl);
		this.activity.finish();
		
		return;
		
	}
	
	
}
