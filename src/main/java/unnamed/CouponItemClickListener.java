package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2880658.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener{

	
	
	private MyCouponActivity activity;
	
	public CouponItemClickListener(MyCouponActivity activity){
		this.activity=activity;
	}

	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id){
		
		// List position maps to coupon index position-1, so position 1 is the first coupon.
		// Coupons with a null action are ignored.
		if(((CouponItem)MyCouponActivity.getCoupons(this.activity).get(position-1)).action!=null){
			
			//通过actionID的方式进行跳转
			ActionHandler.handleAction(MyCouponActivity.getContext(this.activity), ((CouponItem)MyCouponActivity.getCoupons(this.activity).get(position-1)).action, null);
		}		
	}

}
