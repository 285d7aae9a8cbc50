/*
 * Click listener whose only effect is to dismiss the dialog passed to its constructor, whatever
 * view was clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client2880658.MyCouponActivity;

public final class  DialogDismissListener implements View.OnClickListener{

	
	
	private Dialog dialog;
	
	public DialogDismissListener(MyCouponActivity ac,Dialog dialog){
	
		this.dialog=dialog;
		
	}
	

	@Override
	public final void onClick(View view){
		
		this.dialog.dismiss();
	}
	
	
}
