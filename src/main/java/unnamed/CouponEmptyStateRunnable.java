/*
 * Posted by CouponPageLoader when the accumulated coupon list is null or empty; on the main thread
 * it hides the list view and shows the empty view.
 */
package unnamed;

import android.view.View;
import cn.zhui.client2880658.MyCouponActivity;

final class CouponEmptyStateRunnable implements Runnable{

	
	private CouponPageLoader owner;
	
	CouponEmptyStateRunnable(CouponPageLoader owner){
		this.owner=owner;
		
	}
	
	
	
	@Override
	public final void run(){
		
		
		MyCouponActivity.getListView(this.owner.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(this.owner.activity).setVisibility(View.VISIBLE);
	
	
}
}
