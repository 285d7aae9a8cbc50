/*
 * Loads a home page in the background, then either opens it in a new BaseActivity or adds it to a
 * container as a WeShopPersonalCenterView, depending on mode. The constructor shows a loading
 * dialog at once. doInBackground stores the fetched page in a field, and onPostExecute reads that
 * field, reports errors through ActionHandler and dismisses the dialog.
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
import cn.zhui.client2880658.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask {
	private Context context;
	private ActionItem action;
	/**
	 * A mode of 0 starts the activity, 1 starts it for a result, and a negative value adds the
	 * view to container instead.
	 */
	private int mode;
	private InnerItem innerItem;
	private LoadingDialog dialog;
	private HomePageResult homePage;
	private Intent intent;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	@Override
	protected final Object doInBackground(Object[] objects) {
		return fetchHomePage();
	}

	@Override
	protected final void onPostExecute(Object o) {
		HomePageResult result = (HomePageResult) o;
		// A null page means the fetch threw, so a network error is shown.
		if (this.homePage != null) {
			if (this.homePage.result.success) {
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("HomePage", this.homePage);
					this.intent.putExtra("ActionItem", this.action);
					this.intent.putExtra("ZID", this.action.zid);
					this.intent.putExtra("ActionID", this.action.actionId);
					this.intent.putExtra("SourceID", this.action.sourceId);
					this.intent.putExtra("ActionParam", this.action.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);

					// Pages not marked keepInHistory get FLAG_ACTIVITY_NO_HISTORY, so they leave
					// the back stack once the user navigates away from them.
					if (!this.action.keepInHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (mode == 1) {
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					// Negative mode builds the page in place with the supplied layout params;
					// context must be a BaseActivity for both bind and showError.
					WeShopPersonalCenterView homePageView = new WeShopPersonalCenterView(this.context);
					homePageView.setLayoutParams(this.layoutParams);
					homePageView.bind((BaseActivity) this.context, this.action, this.homePage);
					this.container.addView(homePageView);
				}
				
			} else {
				ActionHandler.showError((Activity) this.context, this.homePage.result.message, this.homePage.result);
			}
		} else {
			ActionHandler.showError((Activity) this.context, this.context.getString(R.string.message_network_error), null);
		}
		
		this.dialog.dismiss();
		super.onPostExecute(result);
	}

	public HomePageLoadTask(final Context context, final ActionItem item, final int mode, final InnerItem innerItem,
			final LayoutRelative container, final RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// Creating the task shows the dialog, so the task must be constructed on the UI thread.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	private HomePageResult fetchHomePage() {
		try {
			// An exception leaves homePage null, which onPostExecute reports as a network error.
			this.homePage = ApiClient.getHomePage(this.context, this.action.actionParam, 1, 20);
		} catch (Exception ex) {
			ex.printStackTrace();
			this.dialog.dismiss();
		}

		return this.homePage;
	}
}
