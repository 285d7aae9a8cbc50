package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client2880658.MyCouponActivity;

public final class RejectCouponTask implements Runnable {
	private MyCouponActivity activity;
	private int logId;
	
	public RejectCouponTask(MyCouponActivity activity, int logId) {
		this.activity = activity;
		this.logId = logId;
	}
	
	/**
	 * Blocking network call, so keep it off the UI thread.
	 */
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String url = ServerConfig.getBaseUrl(context, "") 
					+ "/weshop/coupon/WsRejectCoupon.json?logId=" + this.logId + ServerConfig.getCommonParams(context);
			
			LoadResult result = new LoadResult(HttpClient.request(
					context,
					url,
					0,
					true,
					false
				).getJSONObject("StatusInfo")
			);
			
			// A successful reject sends code 1 so the Handler refreshes the list; failures are
			// only printed.
			if (result.success) {
				Message m = new Message();
				m.what = 1;
				MyCouponActivity.getHandler(this.activity).sendMessage(m);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
