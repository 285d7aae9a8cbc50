package unnamed;

import org.json.JSONObject;

import java.util.Map;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopOrderSubmitView;

/** Asks the server for the order preview with the options the user has chosen, off the UI thread. */
final class OrderPreviewLoader
  implements Runnable
{
  final OrderOptionListener owner;

  OrderPreviewLoader(OrderOptionListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    OrderSubmitResponse response;
    try
    {
      String url = ServerConfig.getBaseUrl(this.owner.view.getContext(), "") + "/weshop/order/WsOrderPreview." + ServerConfig.pageExtension + "?"
          + WeShopOrderSubmitView.getOrderParams(this.owner.view).query() + ServerConfig.getCommonParams(this.owner.view.getContext());
      response = new OrderSubmitResponse(HttpClient.request(this.owner.view.getContext(), url, 0, false, false));
    }
    catch (Exception e)
    {
      String message = this.owner.view.getContext().getString(R.string.message_network_error);
      response = new OrderSubmitResponse(new JSONObject(Map.of("StatusInfo", Map.of("Message", message))));
    }
    // View.post from this thread can lose the task while the view is being attached; the activity cannot.
    WeShopOrderSubmitView.getActivity(this.owner.view).runOnUiThread(new OrderSubmitRefreshTask(this, response));
  }
}
