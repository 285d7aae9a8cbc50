/*
 * Fetches the user's coupon list with the ft=-2 filter and stores it as the activity's filtered
 * coupons. It then posts CouponListShowRunnable when the list has entries, or CouponEmptyRunnable
 * when it is null or empty. The list must be stored before the post, because the show step reads
 * it back to build its adapter.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2880658.MyCouponActivity;

public final class CouponListLoader implements Runnable{

    /**
     * Package-visible so the posted runnables reach the activity.
     */
    final MyCouponActivity activity;
	
	public  CouponListLoader(MyCouponActivity activity){
		
		this.activity=activity;		
	}
	
	@Override
	public final void run(){
		try{
			
			Context context=MyCouponActivity.getContext(activity);
			
			String url=ServerConfig.getBaseUrl(context,"");
			url+="/weshop/coupon/wsusercouponlist.json?ft=-2"+ServerConfig.getCommonParams(context);
			
			CouponListResult listResult = new CouponListResult(HttpClient.request(context, url, 0, true, false));
			//如果对的话
			if(listResult.status.success){
				MyCouponActivity.setFilteredCoupons(activity, listResult.coupons);
				
				if(MyCouponActivity.getFilteredCoupons(activity)!=null&&MyCouponActivity.getFilteredCoupons(activity).size()>0){
					//若是具有数据
					MyCouponActivity.getHandler(activity).post(new CouponListShowRunnable(this));             
				
				}else{
					MyCouponActivity.getHandler(activity).post(new CouponEmptyRunnable(this));
				}
				
				
				
			}
			
			
			
			
		}catch(Exception e){
			// An exception, like a failed status, posts nothing, so the views keep their previous
			// state.
			e.printStackTrace();
			
		}
	}
	
	
}
