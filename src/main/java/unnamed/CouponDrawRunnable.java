/*
 * Asks the server to bind a coupon code to the user. It builds the WsDrawCoupon URL from the base
 * URL, the URL-encoded code and the common parameters, and parses the reply into a
 * CouponDrawResult. It then posts the outcome to the activity's handler: CouponDrawSuccessRunnable
 * on success, CouponDrawFailureRunnable on a refusal, and a network-error toast on any exception.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.zhui.client2880658.MyCouponActivity;
import cn.zhui.client2880658.R;

public final class CouponDrawRunnable implements Runnable{

	
	/**
	 * Package-visible so the success and failure runnables reach the activity through this owner.
	 */
	final MyCouponActivity activity;
	private String couponCode;
	
	public CouponDrawRunnable(MyCouponActivity activity,String couponCode){
		this.activity=activity;
		this.couponCode=couponCode;
		
	}
	
	
	@Override
	public final void run(){
		
		try{
			
			Context context=MyCouponActivity.getContext(this.activity);
			String couponCode=this.couponCode;
			if(couponCode!=null){
				//对用户输入进行编码，避免参数注入
				couponCode=URLEncoder.encode(couponCode,"UTF-8");
			}
			
			
			String  url=ServerConfig.getBaseUrl(context,"");
			url+="/weshop/coupon/WsDrawCoupon.json?key="+couponCode+ServerConfig.getCommonParams(context);
			
			// Both outcomes dismiss the progress dialog on the main thread, and so does an exception.
			CouponDrawResult cupDrawResult=new CouponDrawResult(HttpClient.request(context, url, 0, true, false));
			if(cupDrawResult.status.success){
				
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessRunnable(this,cupDrawResult));
				
				
			}else{
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailureRunnable(this,cupDrawResult));				
				
			}
			
		}catch(Exception e){
			// Any failure, whether in encoding, the request or parsing, ends here, and the
			// progress dialog is still closed so the screen is not left blocked.
			e.printStackTrace();
			MyCouponActivity.getHandler(this.activity).post(() -> {
				MyCouponActivity.getProgressDialog(this.activity).dismiss();
				Toast.makeText(MyCouponActivity.getContext(this.activity), R.string.message_network_error, Toast.LENGTH_SHORT).show();
			});
			
		}
		

	
		
		
	}
	
	
	
	
}
