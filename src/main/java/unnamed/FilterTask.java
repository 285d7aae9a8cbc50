package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.component.LayoutRelative;
import cn.zhui.client2880658.view.WeShopMyOrderView;

/**
 * Loads my orders of the filter that the item's actionParam names ("FilterType=N"), then opens
 * them in BaseActivity (mode 0, or 1 for result 60234) or adds them to the container (mode < 0).
 */
public final class FilterTask extends AsyncTask
{
  private final Context context;
  private final ActionItem item;
  private final int mode;
  private final InnerItem innerItem;
  private final LayoutRelative container;
  private final RelativeLayout.LayoutParams layoutParams;
  private final LoadingDialog dialog;

  public FilterTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.item = item;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      String url = ServerConfig.getBaseUrl(this.context, "") + "/weshop/order/WsOrderList." + ServerConfig.pageExtension + "?" + this.item.actionParam
          + ServerConfig.getCommonParams(this.context);
      return new OrderListResult(HttpClient.request(this.context, url, 0, false, false));
    }
    catch (Exception e)
    {
      ApiClient.log("FilterTask", String.valueOf(e));
      return null;
    }
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    this.dialog.dismiss();
    OrderListResult orders = (OrderListResult)result;
    if (orders == null)
      ActionHandler.showError((Activity)this.context, this.context.getString(R.string.message_network_error), null);
    else if (!orders.status.success)
      ActionHandler.showError((Activity)this.context, orders.status.message, orders.status);
    else if (this.mode < 0)
    {
      WeShopMyOrderView view = new WeShopMyOrderView((BaseActivity)this.context, orders);
      view.setLayoutParams(this.layoutParams);
      this.container.addView(view);
    }
    else
    {
      Intent intent = new Intent(this.context, BaseActivity.class).putExtra("OrderList", orders).putExtra("ActionItem", this.item).putExtra("InnerItem", this.innerItem);
      if (!this.item.keepInHistory)
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      if (this.mode == 0)
        this.context.startActivity(intent);
      else if (this.mode == 1)
        ((Activity)this.context).startActivityForResult(intent, 60234);
    }
  }
}
