/*
 * Loads one page of twenty coupons for the activity's current page number and merges it into the
 * activity's coupon list. The parsed result is stored on the activity first. On success, its page
 * info updates the current and total page, and those two values set the list view's isLastPage
 * flag. Page 1 replaces the list, later pages append to it, and any otherCoupons are appended
 * after that. It then posts CouponListRefreshRunnable or CouponEmptyStateRunnable; an exception
 * posts a network-error toast instead.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.zhui.client2880658.MyCouponActivity;
import cn.zhui.client2880658.R;

public final class CouponPageLoader implements Runnable{

	/**
	 * Package-visible so the posted runnables reach the activity.
	 */
	final MyCouponActivity activity;
    
	public  CouponPageLoader(MyCouponActivity activity){
		this.activity=activity;
		
	}
	@Override
	public final void run(){
		
	    try{
	    	/**********
	    	 * 加载优惠券列表
	    	 * 
	    	 */
			Context context = MyCouponActivity.getContext(this.activity);
			// The requested page comes from the activity; the server's page info may overwrite it
			// below.
			int i = MyCouponActivity.getCurrentPage(this.activity);
			
			String url=ServerConfig.getBaseUrl(context, "");
			url+="/weshop/coupon/wsusercouponlist.json?&CurrentPage="+i+"&PageSize=20";
			
			url+=ServerConfig.getCommonParams(context);
			
			CouponListResult listResult=new CouponListResult(HttpClient.request(context,url, 0, true, false));
			MyCouponActivity.setListResult(this.activity, listResult);
			
			//如果可行
			if(MyCouponActivity.getListResult(this.activity).status.success){
				//设置页码以及总页码数
				if(MyCouponActivity.getListResult(this.activity).pageInfo!=null){
				
					// Without page info, the current and total page keep their earlier values, and
					// the last-page check below compares those.
					MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getListResult(this.activity).pageInfo.currentPage);
					MyCouponActivity.setTotalPage(this.activity, MyCouponActivity.getListResult(this.activity).pageInfo.totalPage);					
				}
				
				// For example, page 3 of 3 sets isLastPage, while page 2 of 3 clears it.
				if(MyCouponActivity.getCurrentPage(this.activity)==MyCouponActivity.getTotalPage(this.activity)){
					MyCouponActivity.getListView(this.activity).isLastPage=true;
				}else{					
					MyCouponActivity.getListView(this.activity).isLastPage=false;					
				}
				
				//第一页就刷新列表
				if(MyCouponActivity.getCurrentPage(this.activity)>1){
					//加载数据
				
					MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getListResult(this.activity).coupons);
					
				}else{
					
					// Any page below 2 replaces the whole list, so loading page 1 again drops the
					// pages gathered before.
					MyCouponActivity.setCoupons(this.activity, MyCouponActivity.getListResult(this.activity).coupons);	
				}
				
				if(!(MyCouponActivity.getListResult(this.activity).otherCoupons == null || MyCouponActivity.getListResult(this.activity).otherCoupons.size() <= 0))
				{
				// otherCoupons are added after this page's coupons on every page, not only the
				// last one.
				MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getListResult(this.activity).otherCoupons);
				}

				
				if(MyCouponActivity.getCoupons(this.activity)!=null&&MyCouponActivity.getCoupons(this.activity).size()>0){
					//若是具有数据
					MyCouponActivity.getHandler(this.activity).post(new CouponListRefreshRunnable(this));             
				
				}else{
					MyCouponActivity.getHandler(this.activity).post(new CouponEmptyStateRunnable(this));
				}
				
				
				
			}
			
			
			
	    }catch(Exception e){
	    	// A failed load keeps the list as it was and says so.
	    	e.printStackTrace();
	    	MyCouponActivity.getHandler(this.activity).post(() -> Toast.makeText(MyCouponActivity.getContext(this.activity), R.string.message_network_error, Toast.LENGTH_SHORT).show());
	    }
	
		
	}
	
	
	
}
