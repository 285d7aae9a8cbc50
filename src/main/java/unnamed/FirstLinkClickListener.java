/*
 * Opens the link whose source id is stored in MyApplication.firstLinkSourceId, or shows a
 * no-connection toast when that id is null or empty.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2880658.MyApplication;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopLoginView;

public final class FirstLinkClickListener implements View.OnClickListener {
	public FirstLinkClickListener(final WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	private WeShopLoginView loginView;
	
	@Override
	public final void onClick(View v) {
		if (MyApplication.firstLinkSourceId != null && !MyApplication.firstLinkSourceId.equals("")) {
			// The action carries id 20, type 10 and the stored source id, and ActionHandler works
			// out from these what to open.
			ActionItem action = new ActionItem();
			action.actionId = 20;
			action.type = 10;
			action.sourceId = MyApplication.firstLinkSourceId;
			ActionHandler.handleAction(WeShopLoginView.getActivity(this.loginView), action, null);
		} else {
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(R.string.systembar_no_connection), Toast.LENGTH_SHORT).show();
		}
	}
}
