/*
 * Loads an order list for PageTask and turns it into the my-orders view. load fetches and parses
 * the list, status reads its result, and view builds the screen from the same OrderListResult that
 * load returned.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.Serializable;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.component.LayoutRelative;
import cn.zhui.client2880658.view.WeShopMyOrderView;

/** Opens my orders of the filter that the item's actionParam names ("FilterType=N"). */
public final class FilterTask extends PageTask
{
  public FilterTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    super(context, item, mode, innerItem, container, layoutParams);
  }

  @Override
  Serializable load() throws Exception
  {
    // The item's actionParam is appended unchanged as the query, e.g. FilterType=2 gives
    // ...WsOrderList.<ext>?FilterType=2 followed directly by the common parameters.
    String url = ServerConfig.getBaseUrl(this.context, "") + "/weshop/order/WsOrderList." + ServerConfig.pageExtension + "?" + this.item.actionParam
        + ServerConfig.getCommonParams(this.context);
    return new OrderListResult(HttpClient.request(this.context, url, 0, false, false));
  }

  @Override
  LoadResult status(Serializable page)
  {
    // The cast holds only because page is the object load produced; any other object fails here.
    return ((OrderListResult)page).status;
  }

  @Override
  String extra()
  {
    return "OrderList";
  }

  @Override
  View view(BaseActivity activity, Serializable page)
  {
    return new WeShopMyOrderView(activity, (OrderListResult)page);
  }
}
