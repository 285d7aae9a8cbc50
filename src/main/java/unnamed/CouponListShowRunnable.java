/*
 * Main-thread step posted by CouponListLoader when coupons came back: it shows the list, hides the
 * empty view and sets a new CouponAdapter over the filtered coupons the loader stored.
 */
package unnamed;

import android.view.View;
import cn.zhui.client2880658.MyCouponActivity;

final class CouponListShowRunnable implements Runnable{

	
	private CouponListLoader owner;
	
	CouponListShowRunnable(CouponListLoader owner){
		this.owner=owner;
	}
	
	
	
	
	@Override
	public final void run(){
		MyCouponActivity.getListView(this.owner.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(this.owner.activity).setVisibility(View.GONE);
		MyCouponActivity.getListView(this.owner.activity).setAdapter(new CouponAdapter(this.owner.activity,MyCouponActivity.getContext(this.owner.activity),MyCouponActivity.getFilteredCoupons(this.owner.activity)));
		
	}
	
	
}
