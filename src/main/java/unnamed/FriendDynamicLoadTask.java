/*
 * Loads page 1 of friend dynamics, 20 items, in the background while a progress dialog is shown.
 * Depending on the open mode, it then either opens a screen carrying the result and the action's
 * identifiers, or adds a view showing the result to the given container. A null result or a failed
 * status shows an error instead.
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
import cn.zhui.client2880658.view.WeShopFriendDynamicView;

/**朋友动态数据加载线程
 */
public final class FriendDynamicLoadTask extends AsyncTask<Object, Object, DynamicPage> {
	private LayoutRelative container;
	private Context context;
	private RelativeLayout.LayoutParams layoutParams;
	private ActionItem actionItem;
	/**
	 * 0 starts the activity, 1 starts it for a result with code 60234, and a negative value shows
	 * the result inline in the container.
	 */
	private int openMode;
	private InnerItem innerItem;
	private DynamicPage dynamicResult;
	private Intent intent;
	private LoadingDialog progressDialog;
	
	public FriendDynamicLoadTask(Context context, ActionItem actionItem, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is shown from the constructor, so creating the task already puts it on
		// screen, before execute is called.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
	
	@Override
	protected final DynamicPage doInBackground(Object... params) {
		return loadDynamicList();
	}

	@Override
	protected final void onPostExecute(DynamicPage result) {
		// Reads the field set in the background rather than the result argument; both hold the
		// same value, since loadDynamicList returns that field.
		if(dynamicResult != null)
			if(dynamicResult.status.success)
				if(openMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("FriendDynamicList", dynamicResult);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					
					// Without keepInHistory, the opened activity is not kept in the back stack
					// once the user leaves it.
					if(!actionItem.keepInHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					
					if(openMode == 0)
						context.startActivity(intent);
					else if(openMode == 1)
						((Activity)context).startActivityForResult(intent, 60234);
				}
				else {
					WeShopFriendDynamicView infoView = new WeShopFriendDynamicView(context);
					infoView.setLayoutParams(layoutParams);
					infoView.setData((BaseActivity)context, dynamicResult);
					container.addView(infoView);
				}
			else
				ActionHandler.showError((Activity)context, dynamicResult.status.message, dynamicResult.status);
		else
			ActionHandler.showError((Activity)context, context.getString(R.string.resp_busy), null);
		
		progressDialog.dismiss();
		
		super.onPostExecute(result);
	}

	private final DynamicPage loadDynamicList() {
		try {
			dynamicResult = ApiClient.getFriendDynamics(context, 1, 20);
		} catch(Exception e) {
			// On an exception dynamicResult stays null, so onPostExecute shows the busy message.
			e.printStackTrace();
			progressDialog.dismiss();
		}
		
		return dynamicResult;
	}
}
