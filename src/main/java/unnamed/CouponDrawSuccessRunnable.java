/*
 * Main-thread step posted by CouponDrawRunnable after a successful draw: it closes the progress
 * dialog, then hands the drawn coupon to MyCouponActivity.onCouponDrawn.
 */
package unnamed;

import cn.zhui.client2880658.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable{

	private CouponDrawRunnable owner;
	private CouponDrawResult result;
	
	CouponDrawSuccessRunnable(CouponDrawRunnable owner,CouponDrawResult caresult){
		this.owner=owner;
		this.result=caresult;
		
	}
	
	
	@Override
	public final void run(){
		
		
		MyCouponActivity.getProgressDialog(this.owner.activity).dismiss();
		
		MyCouponActivity.onCouponDrawn(this.owner.activity, this.result.coupon);
		
		
		
	}
	
	
}
