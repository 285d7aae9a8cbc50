package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2880658.MyCouponActivity;

public final class CouponHandler extends Handler {
	private MyCouponActivity activity;
	
	public CouponHandler(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// Code 1 is what the accept and reject tasks send after a successful request: the list
		// loads again from its first page to show the change.
		if (msg.what == 1) {
			MyCouponActivity.setCurrentPage(this.activity, 1);
			MyCouponActivity.loadData(this.activity);
		}
		
        super.handleMessage(msg);
	}
}
