/*
 * AsyncTask that asks the server for a payment order and then starts the chosen payment channel.
 * The background step builds the PayGet URL from the action item's IDs, extra params, pay type and
 * uiControl, stores the parsed PayResult on the activity and returns its success flag.
 * onPostExecute then runs on the main thread. For payType 2 it hands orderInfo to
 * PayQuery.startPay and, on a nonzero return, offers retry or cancel. For payType 1 it hands the
 * order to PayCreator with the activity's pay handler and swaps in a new progress dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2880658.PaylistActivity;
import cn.zhui.client2880658.R;

public final class  PayTask extends AsyncTask{
	

	final PaylistActivity activity;
	
	private ActionItem payInfo;
    private Context context;
	private int payType;
	
	@Override
	protected final Object doInBackground(Object... params){
		
		
		
		return this.requestPayment();
	}
	
	
	@Override
	protected final void onPostExecute(Object result){
		
		
		Boolean success=(Boolean)result;
		
		// On false the progress closes with the server's refusal, or the network error when there
		// was no answer. Other payType values do nothing.
		if (success){
			try{
				switch(this.payType){
				
				case 2:
				    this.activity.dismissProgress();
				    	
				    String orderInfo=PaylistActivity.getPayResult(this.activity).orderInfo;
				    int r=PayQuery.startPay(this.activity, null,null, orderInfo,"00");
				    if(r!=0){
				    	AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
						builder.setIcon(2130837672).setTitle(2131165224).setMessage(2131165522).setPositiveButton(2131165445, new PayRetryListener(this)).setNegativeButton(2131165436, new PayCancelListener(this));
						builder.create().show();
				    }

					break;
					
				case 1:
					//订单创建。
					PayCreator payCreator = new PayCreator();
					String order=PaylistActivity.getPayResult(this.activity).orderInfo;
					
					// The first progress dialog is replaced by a new one only when pay returns
					// true.
					if(payCreator.pay(order, PaylistActivity.getPayHandler(activity),1, activity)){
						this.activity.dismissProgress();
					    PaylistActivity.setProgressDialog(this.activity, ApiClient.showProgress(this.activity, null, this.activity.getString(2131165265), false));						
				  
				   }

					break;

			}
			
			
			}catch(Exception e){
				
				// An exception while starting either channel ends in a short toast of string
				// resource 2131165418.
				Toast.makeText(this.activity, 2131165418, Toast.LENGTH_SHORT).show();
				
			}
		} else {
			this.activity.dismissProgress();
			PayResult payResult = PaylistActivity.getPayResult(this.activity);
			Toast.makeText(this.activity, payResult != null ? payResult.status.message : this.activity.getString(R.string.message_network_error), Toast.LENGTH_SHORT).show();
		}

     
		super.onPostExecute(success);
		
	}
	
	
	
	public  PayTask(PaylistActivity activity,ActionItem payInfo,Context context,int payType){
		this.activity=activity;
		this.payInfo=payInfo;
		this.context=context;
		this.payType=payType;
		
	}
	
	
	
	/***********
	 * 请求支付
	 ************/
	private Boolean requestPayment(){
		
		try{
			PaylistActivity owner = this.activity;
			ActionItem actionItem = this.payInfo;
			
			String baseUrl = ServerConfig.getBaseUrl(context, actionItem.host);
			// extraParams is inserted as it stands, between the ZID value and "&PayType".
			String url = baseUrl + "/pay/PayGet." + ServerConfig.pageExtension + "?ActionID=" + actionItem.actionId + "&SourceID=" + actionItem.sourceId + "&ZID=" + actionItem.zid + actionItem.extraParams + "&PayType=" + this.payType + "&UIControl=" + actionItem.uiControl + ServerConfig.getCommonParams(context);
			// The cache flag is true exactly when cacheTime is zero or more; for example, -1
			// passes false.
			PayResult payResult= new PayResult(HttpClient.request(context, url, actionItem.cacheTime, actionItem.cacheTime >= 0, false));
			
			// The result is stored before the success check, so onPostExecute reads orderInfo and
			// the status message from the activity.
			PaylistActivity.setPayResult(owner, payResult);
			
			boolean success = PaylistActivity.getPayResult(this.activity).status.success;
			if (success)
			  {
	            return true;
			  }
	        return false;
		
			
			
		}catch(Exception e){
			e.printStackTrace();
			// No answer: an earlier attempt's result must not speak for this one.
			PaylistActivity.setPayResult(this.activity, null);
			return false;
		}

	}
	
	
	
	

}
