/*
 * Runs off the UI thread to reject one coupon record on the server by log id, using the same URL
 * scheme and StatusInfo check as the accept request. Success sends code 1 so the list reloads. A
 * refused request or any exception shows a short toast, posted through the activity's Handler so
 * it appears on that Handler's thread.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import cn.zhui.client2880658.MyCouponActivity;
import cn.zhui.client2880658.R;

public final class RejectCouponTask implements Runnable {
	private MyCouponActivity activity;
	private int logId;
	
	public RejectCouponTask(MyCouponActivity activity, int logId) {
		this.activity = activity;
		this.logId = logId;
	}
	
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
			
			// A successful reject sends code 1 so the Handler refreshes the list; a refusal shows
			// the server's message.
			if (result.success) {
				Message m = new Message();
				m.what = 1;
				MyCouponActivity.getHandler(this.activity).sendMessage(m);
			} else {
				MyCouponActivity.getHandler(this.activity).post(() -> Toast.makeText(MyCouponActivity.getContext(this.activity), result.message, Toast.LENGTH_SHORT).show());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any failure, including a missing StatusInfo or an unreadable reply, gets the generic
			// network error message.
			MyCouponActivity.getHandler(this.activity).post(() -> Toast.makeText(MyCouponActivity.getContext(this.activity), R.string.message_network_error, Toast.LENGTH_SHORT).show());
		}
	}
}
