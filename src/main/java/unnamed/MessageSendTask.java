/*
 * Sends the text in the history view's input box to the WsMsgAdd endpoint, with the session's
 * action parameters and the common parameters added to the query. It then posts
 * MessageSendSuccessUpdater or MessageSendFailureUpdater to the view's handler, depending on the
 * response status.
 */
package unnamed;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.view.WeShopMessageHistoryListView;

import java.net.URLEncoder;

public final class MessageSendTask implements Runnable {
	final MessageHistoryPresenter owner;

	public MessageSendTask(MessageHistoryPresenter owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			BaseActivity activity = WeShopMessageHistoryListView.getActivity(this.owner.view);
			String sessions = WeShopMessageHistoryListView.getSession(this.owner.view).actionParam;
			String message = WeShopMessageHistoryListView.getInputBox(this.owner.view).getText();
			// The one-argument URLEncoder.encode uses the platform default charset; the session
			// and common parameters are added unencoded.
			String url = ServerConfig.getBaseUrl(activity, "")
					+ "/weshop/user/WsMsgAdd." + ServerConfig.pageExtension + "?" + sessions + "&Msg="
					+ URLEncoder.encode(message) + ServerConfig.getCommonParams(activity);

			MessageSendResult response = new MessageSendResult(HttpClient.request(activity, url, 0, true, false));

			// Both outcomes are posted to the handler, so the updaters change the views on the
			// handler's thread.
			if (!response.status.success) {
				WeShopMessageHistoryListView.getHandler(this.owner.view).post(new MessageSendFailureUpdater(this, response));
			} else {
				WeShopMessageHistoryListView.getHandler(this.owner.view).post(new MessageSendSuccessUpdater(this, response));
			}
		} catch (Exception e) {
			// Any exception, network failure included, shows as a failed send.
			e.printStackTrace();
			WeShopMessageHistoryListView.getHandler(this.owner.view).post(() -> WeShopMessageHistoryListView.showSendError(this.owner.view,
					WeShopMessageHistoryListView.getActivity(this.owner.view), WeShopMessageHistoryListView.getActivity(this.owner.view).getString(R.string.message_network_error)));
		}
	}
}
