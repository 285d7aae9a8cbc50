/*
 * Previews and places an order built from the opening ActionItem's actionParam. The constructor
 * parses that into OrderParams, builds the goods, quantity, receiver, option, promotion and total
 * sections, and asks for a first preview by calling OrderOptionListener with a null kind and index
 * 0. The same call prices the order again after an address is picked and after the quantity dialog
 * closes. Each preview arrives through setSubmitResponse, which resets the total from the goods
 * plus the stored fees and rebuilds the goods, option and promotion rows. Outside listeners adjust
 * the fees and total through the static setters, and submit is handled by
 * WeShopOrderSubmitClickListener.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.component.MyRange;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.DialogCloseListener;
import unnamed.OrderSubmitDialogDismissListener;
import unnamed.DisplayUtil;
import unnamed.OrderOptionListener;
import unnamed.OrderParams;
import unnamed.OrderSubmitAdapter;
import unnamed.OrderSubmitInfo;
import unnamed.OrderSubmitResponse;
import unnamed.ReceiverInfo;
import unnamed.WeShopOrderQuantityClickListener;
import unnamed.WeShopOrderSubmitClickListener;

/**
 * The order before it is placed: its goods, the quantity, delivery and packing with their fees,
 * the promotions and the total; submit places it.
 */
public final class WeShopOrderSubmitView extends ScrollView
{
  private final BaseActivity activity;
  /**
   * Edited in place: the picked receiver's id is written into it before the order is priced again.
   */
  private final OrderParams orderParams;
  /**
   * Null until the first preview, so getCurrencySymbol and getOrderInfo need a preview first.
   */
  private OrderSubmitResponse response;
  private final LinearLayout goodsLayout;
  private final LinearLayout optionLayout;
  private final LinearLayout couponLayout;
  private final TextView quantityView;
  private final TextView totalView;
  /**
   * Reset at each preview to goods plus the two fees; add and subtract adjust it in between.
   */
  private double total;
  /**
   * The fees outlive a preview: setSubmitResponse adds the stored values, not ones from the
   * response.
   */
  private double deliveryFee;
  private double packingFee;

  public WeShopOrderSubmitView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    this.orderParams = new OrderParams(item.actionParam);
    LinearLayout content = new LinearLayout(activity);
    content.setOrientation(LinearLayout.VERTICAL);
    int padding = DisplayUtil.dipToPx(activity, 12);
    content.setPadding(padding, padding, padding, padding);
    this.goodsLayout = new LinearLayout(activity);
    this.goodsLayout.setOrientation(LinearLayout.VERTICAL);
    content.addView(this.goodsLayout);
    this.quantityView = new TextView(activity);
    this.quantityView.setPadding(0, padding, 0, padding);
    this.quantityView.setText(String.format(getResources().getString(R.string.order_quantity_format), this.orderParams.quantity));
    // An order from the cart carries "FromCart", so its quantity row is never added and quantity
    // cannot be changed there.
    if (!item.actionParam.contains("FromCart"))
    {
      this.quantityView.setOnClickListener(v -> pickQuantity());
      content.addView(this.quantityView);
    }
    TextView receiver = new TextView(activity);
    receiver.setPadding(0, padding, 0, padding);
    receiver.setText(R.string.label_pick_receiver);
    receiver.setOnClickListener(v -> {
      ActionItem addresses = new ActionItem();
      addresses.type = 200006;
      ActionHandler.handleAction(activity, addresses, null);
    });
    content.addView(receiver);
    // The address picked from my addresses goes with the order: the preview is asked again, for
    // the submit action that carries it.
    activity.activityResultListener = (requestCode, resultCode, data) -> {
      // Any other request or result code is ignored, so only a returned address changes the order.
      if (requestCode != 60234 || resultCode != 10002)
        return;
      // A matching result is expected to carry a ReceiverInfo extra under this key.
      ReceiverInfo info = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      this.orderParams.receiverId = info.id;
      receiver.setText(info.receiverName + "  " + info.mobileNumber + "\n" + info.fullAddress);
      new OrderOptionListener(this, null, 0).onClick(this);
    };
    this.optionLayout = new LinearLayout(activity);
    this.optionLayout.setOrientation(LinearLayout.VERTICAL);
    content.addView(this.optionLayout);
    this.couponLayout = new LinearLayout(activity);
    this.couponLayout.setOrientation(LinearLayout.VERTICAL);
    content.addView(this.couponLayout);
    this.totalView = new TextView(activity);
    this.totalView.setTextSize(18);
    content.addView(this.totalView);
    Button submit = new Button(activity);
    submit.setText(R.string.button_submit_order);
    submit.setOnClickListener(new WeShopOrderSubmitClickListener(this));
    content.addView(submit, MATCH_PARENT, WRAP_CONTENT);
    addView(content, MATCH_PARENT, WRAP_CONTENT);
    // The first preview is requested as soon as the layout is built.
    new OrderOptionListener(this, null, 0).onClick(this);
  }

  /** The quantity picker; once it closes the order is priced again. */
  private void pickQuantity()
  {
    Dialog dialog = new Dialog(this.activity);
    dialog.setTitle(R.string.title_quantity);
    LinearLayout body = new LinearLayout(this.activity);
    body.setOrientation(LinearLayout.VERTICAL);
    MyRange range = new MyRange(this.activity, this.orderParams.quantity, 99);
    body.addView(range, MATCH_PARENT, WRAP_CONTENT);
    Button ok = new Button(this.activity);
    ok.setText(R.string.button_ok);
    ok.setOnClickListener(new WeShopOrderQuantityClickListener(this, dialog, range));
    body.addView(ok, MATCH_PARENT, WRAP_CONTENT);
    Button close = new Button(this.activity);
    close.setText(R.string.str_close);
    close.setOnClickListener(new DialogCloseListener(this, dialog));
    body.addView(close, MATCH_PARENT, WRAP_CONTENT);
    dialog.setContentView(body);
    // Fires however the dialog closes, so the order is priced again even after Close.
    dialog.setOnDismissListener(d -> new OrderOptionListener(this, null, 0).onClick(this));
    dialog.show();
  }

  /** A preview from the server: its goods, options and promotions show, and the total starts from its goods. */
  public static void setSubmitResponse(WeShopOrderSubmitView view, OrderSubmitResponse response)
  {
    view.response = response;
    // With goods 50.00, delivery 8.00 and packing 1.50, the total is 59.50 and shows as the
    // currency followed by 59.50.
    view.total = response.goods + view.deliveryFee + view.packingFee;
    view.totalView.setText(view.response.currency + String.format("%.2f", view.total));
    view.goodsLayout.removeAllViews();
    for (OrderSubmitInfo info : response.items)
    {
      TextView row = new TextView(view.activity);
      row.setText(info.title + "\n" + info.detail);
      view.goodsLayout.addView(row);
    }
    view.optionLayout.removeAllViews();
    // The kind string goes to each option's listener so it knows which fee a tap changes.
    view.addOptions("Delivery", response.delivery, view.orderParams.delivery);
    view.addOptions("Packing", response.packing, view.orderParams.packing);
    view.couponLayout.removeAllViews();
    OrderSubmitAdapter coupons = new OrderSubmitAdapter(view, view.activity, response.coupons);
    // The adapter only makes the row views; they are added straight into the layout so they scroll
    // with the page.
    for (int i = 0; i < coupons.getCount(); i++)
      view.couponLayout.addView(coupons.getView(i, null, view.couponLayout));
  }

  private void addOptions(String kind, OrderSubmitResponse.Options options, int chosen)
  {
    // A response without this kind of option adds no row for it.
    if (options == null)
      return;
    LinearLayout row = new LinearLayout(this.activity);
    for (int i = 0; i < options.names.size(); i++)
    {
      Button option = new Button(this.activity);
      option.setText(options.names.get(i));
      // The chosen option is disabled: with chosen 1 of three, the second button is greyed.
      option.setEnabled(i != chosen);
      option.setOnClickListener(new OrderOptionListener(this, kind, i));
      row.addView(option);
    }
    this.optionLayout.addView(row);
  }

  public static BaseActivity getActivity(WeShopOrderSubmitView view)
  {
    return view.activity;
  }

  /** The order as previewed: its submitAction places it. */
  public static OrderSubmitResponse getOrderInfo(WeShopOrderSubmitView view)
  {
    return view.response;
  }

  public static OrderParams getOrderParams(WeShopOrderSubmitView view)
  {
    return view.orderParams;
  }

  public static TextView getQuantityView(WeShopOrderSubmitView view)
  {
    return view.quantityView;
  }

  public static TextView getTotalView(WeShopOrderSubmitView view)
  {
    return view.totalView;
  }

  public static String getCurrencySymbol(WeShopOrderSubmitView view)
  {
    // Needs a preview to have arrived; response is null before that.
    return view.response.currency;
  }

  public static double getTotal(WeShopOrderSubmitView view)
  {
    return view.total;
  }

  public static void addToTotal(WeShopOrderSubmitView view, double amount)
  {
    // Only the number changes; the caller must update the total text itself through getTotalView.
    view.total += amount;
  }

  public static void subtractFromTotal(WeShopOrderSubmitView view, double amount)
  {
    view.total -= amount;
  }

  public static double getDeliveryFee(WeShopOrderSubmitView view)
  {
    return view.deliveryFee;
  }

  public static void setDeliveryFee(WeShopOrderSubmitView view, double fee)
  {
    view.deliveryFee = fee;
  }

  public static double getPackingFee(WeShopOrderSubmitView view)
  {
    return view.packingFee;
  }

  public static void setPackingFee(WeShopOrderSubmitView view, double fee)
  {
    view.packingFee = fee;
  }

  public static void showError(WeShopOrderSubmitView view, Activity activity, String message)
  {
    new AlertDialog.Builder(activity).setTitle(R.string.label_message_dialog).setMessage(message)
        .setPositiveButton(R.string.button_ok, new OrderSubmitDialogDismissListener(view)).show();
  }
}
