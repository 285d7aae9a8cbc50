/*
 * Runs off the UI thread to accept one coupon record on the server. It builds the request URL from
 * the base address, the log id and the common parameters, then reads the StatusInfo object of the
 * JSON reply. On success it sends message code 1 to the activity's Handler so the list reloads.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client2880658.MyCouponActivity;

public final class AcceptCouponTask implements Runnable {
	private MyCouponActivity activity;
	private int logId;
	
	public AcceptCouponTask(MyCouponActivity activity, int logId) {
		this.activity = activity;
		this.logId = logId;
	}
	
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String url = ServerConfig.getBaseUrl(context, "") 
					+ "/weshop/coupon/WsAcceptCoupon.json?logId=" + this.logId + ServerConfig.getCommonParams(context);
			
			LoadResult result = new LoadResult(HttpClient.request(
					context,
					url,
					0,
					true,
					false
				).getJSONObject("StatusInfo")
			);
			
			// A failed status sends nothing, and any exception, such as a network or parse error,
			// is only printed.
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
