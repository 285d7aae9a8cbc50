/*
 * Click handler for the coupon-code dialog's submit button: it passes any non-empty input to
 * MyCouponActivity.drawCoupon and then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client2880658.MyCouponActivity;

public final class CouponCodeSubmitListener implements View.OnClickListener{

	
	private MyCouponActivity activity;
	private EditText input;
	private Dialog dialog;
	
	public CouponCodeSubmitListener(MyCouponActivity activity,EditText input,Dialog dialog){
		this.activity=activity;
		this.input=input;
		this.dialog=dialog;
		
	}
	
	
	

	@Override
	public final void onClick(View view){
		
		
		// Empty input skips the request, but the dialog is still closed below.
		if(this.input.getText().length()>0&&!this.input.getText().equals("")){
			
			//请求后台进行优惠券绑定
			MyCouponActivity.drawCoupon(this.activity, this.input.getText().toString());
			
		}
		
		// Runs on every click, so the dialog closes whether or not a draw was requested.
		this.dialog.dismiss();
		
	}
	
	
}
