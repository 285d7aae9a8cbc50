/*
 * Lists a set of orders as tappable text rows inside a scroll view, or a single notice when there
 * are none. Each tap hands its order to a WeShopOrderHelper built on this view. showOrder opens an
 * order's detail by passing an ActionItem of type 233, carrying the order id, to ActionHandler.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.OrderInfo;
import unnamed.OrderListResult;
import unnamed.WeShopOrderHelper;

/** My orders of one filter; a tap on an order opens its detail. */
public final class WeShopMyOrderView extends ScrollView
{
  private final BaseActivity activity;

  public WeShopMyOrderView(BaseActivity activity, OrderListResult orders)
  {
    super(activity);
    this.activity = activity;
    WeShopOrderHelper helper = new WeShopOrderHelper(this);
    LinearLayout rows = new LinearLayout(activity);
    rows.setOrientation(LinearLayout.VERTICAL);
    int padding = DisplayUtil.dipToPx(activity, 12);
    // With no orders the loop below adds nothing, so this notice is the only child.
    if (orders.orders.isEmpty())
    {
      TextView empty = new TextView(activity);
      empty.setText(R.string.msg_no_orders);
      empty.setPadding(padding, padding, padding, padding);
      rows.addView(empty);
    }
    for (OrderInfo order : orders.orders)
    {
      TextView row = new TextView(activity);
      row.setText(order.title + "\n" + order.state + "  " + order.total);
      row.setTextSize(16);
      row.setPadding(padding, padding, padding, padding);
      // The child count is read before the row is added, so the first row is white, the second
      // light grey, and so on.
      row.setBackgroundColor(rows.getChildCount() % 2 == 0 ? Color.WHITE : 0xFFF5F5F5);
      row.setOnClickListener(v -> helper.applyOrder(order));
      rows.addView(row, MATCH_PARENT, WRAP_CONTENT);
    }
    addView(rows, MATCH_PARENT, WRAP_CONTENT);
  }

  /** Opens the order's detail. */
  public void showOrder(OrderInfo order)
  {
    ActionItem detail = new ActionItem();
    detail.type = 233;
    // The detail screen finds the order by this id.
    detail.sourceId = order.id;
    ActionHandler.handleAction(this.activity, detail, null);
  }
}
