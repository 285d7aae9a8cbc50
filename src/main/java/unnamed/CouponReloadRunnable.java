/*
 * Running it calls MyCouponActivity.loadData for the activity it was built with, the same as
 * CouponRefreshRunnable.
 */
package unnamed;

import cn.zhui.client2880658.MyCouponActivity;

public final class CouponReloadRunnable implements Runnable{

	private MyCouponActivity activity;
	
	public CouponReloadRunnable(MyCouponActivity activity){
		this.activity=activity;
		
	}
	
	
	@Override
	public final void run(){
		MyCouponActivity.loadData(this.activity);
	}
	
}
