/*
 * Main-thread handler for payment messages; only what 1 is handled, and every message then goes to
 * the base handler. For what 1 it closes the progress dialog, cuts the resultStatus block out of
 * the string in msg.obj, and checks the signature against the public key in the activity's pay
 * result. A check result of 1 shows an alert. Status {9000} finishes the activity with the action
 * item's uiControl as the result. Any other status shows an alert with the error string named
 * after the code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2880658.PaylistActivity;

public final class PayResultHandler extends Handler{

	
	private PaylistActivity activity;
	
	public PayResultHandler(PaylistActivity activity){
		this.activity=activity;
	}
	
	
	@Override
	public final void handleMessage(Message msg){
		try{
		
		
		String result=(String)msg.obj;
		
		switch(msg.what){
		
		
		case 1:
			
			this.activity.dismissProgress();
			
			try{
				
				int index=result.indexOf("resultStatus=");
				// Takes the text from just after "resultStatus=" through the next "}"; for
				// example, "resultStatus={123};..." gives "{123}".
				String status=result.substring("resultStatus=".length()+index,result.indexOf("}",index+"resultStatus=".length())+1);
				
				PayResultParser payResultParser=new PayResultParser(result);
				
				int validPayResult=payResultParser.checkSign(PaylistActivity.getPayResult(this.activity).publicKey);
				
				if(validPayResult==1){
					ApiClient.showAlert(this.activity,this.activity.getString(2131165224),this.activity.getResources().getString(2131165416),android.R.drawable.ic_dialog_alert);
					
					break;	
				}
				
			
				if(!status.equals("{9000}")){
					
					//按状态码查找对应的错误提示
					String errorCode=status.substring(1,status.length()-1);
					// The code, with its braces stripped, picks a string resource by name; for
					// example, {123} looks up alpay_error_123.
					int stringID=this.activity.getResources().getIdentifier("alpay_error_"+errorCode, "string",this.activity.getPackageName());
					
					
					ApiClient.showAlert(activity, this.activity.getString(2131165224),this.activity.getString(stringID),2130837752);
					break;
				}else{
					
					this.activity.setResult(this.activity.actionItem.uiControl);
					this.activity.finish();
					break;
					
				}
				
			}catch(Exception e){
				
				e.printStackTrace();
				// A parse failure shows the raw result text as the alert message.
				ApiClient.showAlert(activity, this.activity.getString(2131165224),result,2130837752);
				break;
			}
			
			
			
			
		}
		
		
		
		super.handleMessage(msg);
		
		}catch(Exception e){
			e.printStackTrace();
		}		
	}
	
	
	
}
