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
		
		// The coupon of the row, from the list shown (all, or only the usable ones); position 0 is
		// the header. Coupons with a null action are ignored.
		if(((CouponItem)parent.getItemAtPosition(position)).action!=null){
			
			//通过actionID的方式进行跳转
			ActionHandler.handleAction(MyCouponActivity.getContext(this.activity), ((CouponItem)parent.getItemAtPosition(position)).action, null);
		}		
	}

}
