/*
 * Posted by CouponPageLoader when coupons are present; on the main thread it has
 * MyCouponActivity.refreshList redraw the list.
 */
package unnamed;

import cn.zhui.client2880658.MyCouponActivity;

final class CouponListRefreshRunnable implements Runnable{

	
	private CouponPageLoader owner;
	
	CouponListRefreshRunnable(CouponPageLoader owner){
		this.owner=owner;		
	}
	
	
	@Override
	public final void run(){
		
		MyCouponActivity.refreshList(this.owner.activity);
		
	}
	
}
