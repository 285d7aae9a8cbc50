/*
 * Fetches order counts from the server on a background thread and hands the outcome to the view's
 * handler. There, OrderCountUpdater fills the badges, or the server's message is shown instead.
 */
package unnamed;

import android.view.View;
import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopUserInfoView;

public final class OrderCountFetcher implements Runnable
{
    final WeShopUserInfoView infoView;

    public OrderCountFetcher(WeShopUserInfoView userinfoview) {
        infoView = userinfoview;
    }

    /**
     * Runs off the main thread; the counts, or the server's message, are posted to the handler.
     */
    public final void run()
    {
        try
        {
            BaseActivity baseActivity = WeShopUserInfoView.getActivity(infoView);
            // The URL is the server base, then the order count path with the configured page
            // extension, then the common query parameters.
            String url = ServerConfig.getBaseUrl(baseActivity, "") + "/weshop/order/wsordernumber." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(baseActivity);
            OrderCountResult orderCountResult = new OrderCountResult(HttpClient.request(baseActivity, url, 0, true, false));
            // Only a successful status reaches the updater. A failed status shows just the
            // server's message.
            if (orderCountResult.status.success)
                WeShopUserInfoView.getHandler(infoView).post(new OrderCountUpdater(this, orderCountResult));
            else
                WeShopUserInfoView.getHandler(infoView).post(() -> WeShopUserInfoView.showMessage(infoView, WeShopUserInfoView.getActivity(infoView), orderCountResult.status.message));
        }
        catch (Exception exception)
        {
            // Any error hides the loading view and says so; the badges stay as they were.
            exception.printStackTrace();
            // The UI work is posted to the handler instead of being done on this background
            // thread.
            WeShopUserInfoView.getHandler(infoView).post(() -> {
                WeShopUserInfoView.getLoadingView(infoView).setVisibility(View.GONE);
                WeShopUserInfoView.showMessage(infoView, WeShopUserInfoView.getActivity(infoView), WeShopUserInfoView.getActivity(infoView).getString(R.string.message_network_error));
            });
        }
    }
}
