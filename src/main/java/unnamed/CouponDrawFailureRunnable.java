/*
 * Main-thread step posted by CouponDrawRunnable when the server refuses a coupon code: it closes
 * the progress dialog and shows the server's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.MyCouponActivity;

final class CouponDrawFailureRunnable implements Runnable{

	private CouponDrawRunnable owner;
	private CouponDrawResult result;
	
	CouponDrawFailureRunnable(CouponDrawRunnable owner,CouponDrawResult caresult){
		this.owner=owner;
		this.result=caresult;
		
	}
	
	
	@Override
	public final void run(){
		
		
		MyCouponActivity.getProgressDialog(this.owner.activity).dismiss();
		
		//弹出提示框即可
		Toast.makeText(MyCouponActivity.getContext(this.owner.activity),result.status.message, Toast.LENGTH_SHORT).show();
	}
	
	
}
