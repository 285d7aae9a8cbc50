/*
 * Loads the current user's info on a background thread. On the UI thread it then either launches
 * BaseActivity with the user info and the action's fields as extras, or places a user info view
 * into a given layout. A loading dialog is shown as soon as the task is constructed and dismissed
 * after the result is handled; failures show an error through ActionHandler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.component.LayoutRelative;
import cn.zhui.client2880658.view.WeShopUserInfoView;

/**
 * * 读取用户信息类
 *
 */

public final class LoadUserInfoTask extends AsyncTask{
	
	/**
	 * Shows the loading dialog immediately, so construct the task on the UI thread.
	 */
	public LoadUserInfoTask(Context context,ActionItem action,String extra,int mode,InnerItem inner,LayoutRelative layout,RelativeLayout.LayoutParams params){
		this.context=context;
		this.item=action;
		this.mode=mode;
		this.innerItem=inner;
		this.layout=layout;
		this.params=params;
		this.plusParams=extra;
		this.dialog=LoadingDialog.create(context);
		this.dialog.show();
	}

    private ActionItem item;
    private int mode;
    private Context context;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams params;
    private String plusParams;
    private UserInfoResult userInfo;
    private Intent intent;
    private LoadingDialog dialog;
    /**
     * An exception from the API is printed and the field keeps its prior value, null for a fresh
     * task, which onPostExecute reports as a load error.
     */
    private UserInfoResult loadUserInfo()
    {
    	try
	    {
	      this.userInfo = ApiClient.getUserInfo(this.context);
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
    	return this.userInfo;
    }
    @Override
    protected final Object doInBackground(Object[] params) {
    	return loadUserInfo();
    }

    @Override
    protected final void onPostExecute(Object object) {
    	UserInfoResult result=(UserInfoResult) object;
	  	if (result != null) {
	      if (result.result.success) {
	        // Non-negative modes build the intent; negative modes embed the user info view
	        // instead.
	        if (this.mode >= 0) {
	          this.intent = new Intent(this.context, BaseActivity.class);
	          this.intent.putExtra("UserInfo", this.userInfo);
	          this.intent.putExtra("PlusParams", this.plusParams);
	          this.intent.putExtra("ActionItem", this.item);
	          this.intent.putExtra("ZID", this.item.zid);
	          this.intent.putExtra("ActionID", this.item.actionId);
	          this.intent.putExtra("SourceID", this.item.sourceId);
	          this.intent.putExtra("ActionParam", this.item.actionParam);
	          this.intent.putExtra("InnerItem", this.innerItem);
	          if (!this.item.keepInHistory) {
	            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	          }
	          // Mode 0 starts the activity; mode 1 starts it for a result with request code 60234,
	          // which needs the context to be an Activity. Any other non-negative mode builds the
	          // intent without starting it.
	          if (this.mode == 0)
	            this.context.startActivity(this.intent);
	          else if (this.mode == 1)
	          {
	            ((Activity)this.context).startActivityForResult(this.intent, 60234);
	          }
	        }
	        else {
	          // Needs the context to be a BaseActivity, and uses the layout and params given to
	          // the constructor.
	          WeShopUserInfoView userInfoView = new WeShopUserInfoView(this.context);
	          userInfoView.setLayoutParams(this.params);
	          userInfoView.bind((BaseActivity)this.context, this.userInfo, this.plusParams);
	          this.layout.addView(userInfoView);
	        }
	      } else {
	        ActionHandler.showError((Activity)this.context, result.result.message, result.result);
	      }
	    } else {
	      ActionHandler.showError((Activity)this.context, this.context.getString(R.string.error_load_userinfo), null);
	    }
	
	    this.dialog.dismiss();
	    super.onPostExecute(result);
    }
}
