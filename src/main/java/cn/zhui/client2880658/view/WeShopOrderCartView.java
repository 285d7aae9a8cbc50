/*
 * Shows the cart and round-trips every change through the server. The constructor builds the list
 * and a bottom bar with the sum and the checkout button, then calls update with no change. update
 * calls ApiClient.cart on a new thread and posts the answer to show on the main thread. show
 * rebuilds the line items, fills specInfoMap and couponMap by GroupID, writes the count and total,
 * and replaces the adapter. A promotion picked in showCouponDialog is sent through update too, so
 * the whole cart is redrawn from each answer.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CartGroupItem;
import unnamed.CartSpecInfo;
import unnamed.CouponItem;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartSpecAdapter;
import unnamed.OrderCartSummary;

/**
 * My cart: a header per line (goods, subtotal, quantity to edit) over its detail (SKU, count,
 * price and the line's promotions), the sum of all lines, and the way to the order.
 */
public final class WeShopOrderCartView extends LinearLayout
{
  // The SKUs and the promotions of each line, by line id.
  public final Map<Integer, ArrayList<CartSpecInfo>> specInfoMap = new HashMap<Integer, ArrayList<CartSpecInfo>>();
  /**
   * Filled together with specInfoMap and with the same GroupID keys, only for rows that carry a
   * Specs key.
   */
  public final Map<Integer, ArrayList<CouponItem>> couponMap = new HashMap<Integer, ArrayList<CouponItem>>();
  private final BaseActivity activity;
  /**
   * Main-looper handler: network answers and errors are shown on the UI thread through it.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final ListView listView;
  private final TextView summaryView;
  private final OrderCartSummary summary = new OrderCartSummary(this);
  /**
   * The default symbol is only used until the first answer; after that it is whatever Currency
   * holds, "" if the field is missing.
   */
  private String currency = "￥";
  /**
   * Starts at -1, meaning no promotion chosen.
   */
  private int selectedCouponId = -1;

  public WeShopOrderCartView(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    this.listView = new ListView(activity);
    // Lets controls inside list rows, such as the quantity editors, take focus.
    this.listView.setItemsCanFocus(true);
    addView(this.listView, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    LinearLayout bottom = new LinearLayout(activity);
    this.summaryView = new TextView(activity);
    // Raw pixels, not dip, unlike the other screens' padding.
    this.summaryView.setPadding(24, 0, 0, 0);
    bottom.addView(this.summaryView, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    bottom.addView(checkoutButton(activity));
    addView(bottom, MATCH_PARENT, WRAP_CONTENT);
    // An empty change just fetches the current cart.
    update(this, "");
  }

  /** Sends a change of the cart ("" for none) to the server, then shows the cart it answers. */
  public static void update(WeShopOrderCartView view, String change)
  {
    // Each call starts its own thread; answers are shown in the order they arrive.
    new Thread(() -> {
      try
      {
        JSONObject cart = ApiClient.cart(view.activity, change);
        view.handler.post(() -> view.show(cart));
      }
      catch (Exception e)
      {
        // Any failure, including a bad answer, shows the same network error message; the cart on
        // screen is left as it was.
        view.handler.post(() -> ActionHandler.showError(view.activity, view.activity.getString(R.string.message_network_error), null));
      }
    }).start();
  }

  private void show(JSONObject cart)
  {
    if (!cart.optJSONObject("StatusInfo").optBoolean("Success"))
    {
      // The server's message is shown and the previous cart stays on screen.
      ActionHandler.showError(this.activity, cart.optJSONObject("StatusInfo").optString("Message"), null);
      return;
    }
    this.currency = cart.optString("Currency");
    ArrayList items = new ArrayList();
    JSONArray rows = cart.optJSONArray("Items");
    // A missing Items array gives an empty list with no lines.
    for (int i = 0; rows != null && i < rows.length(); i++)
    {
      JSONObject row = rows.optJSONObject(i);
      items.add(new CartGroupItem(row));
      ArrayList<CartSpecInfo> specs = new ArrayList<CartSpecInfo>();
      // A row without Specs gets an empty list here.
      for (int k = 0; row.optJSONArray("Specs") != null && k < row.optJSONArray("Specs").length(); k++)
      {
        CartSpecInfo spec = new CartSpecInfo(this);
        spec.id = row.optJSONArray("Specs").optJSONObject(k).optInt("ID");
        spec.name = row.optJSONArray("Specs").optJSONObject(k).optString("Name");
        spec.description = row.optJSONArray("Specs").optJSONObject(k).optString("Description");
        specs.add(spec);
      }
      ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
      for (int k = 0; row.optJSONArray("Coupons") != null && k < row.optJSONArray("Coupons").length(); k++)
        coupons.add(new CouponItem(row.optJSONArray("Coupons").optJSONObject(k)));
      // Rows without a Specs key still get a header line but no map entries; a missing GroupID
      // would key as 0.
      if (row.has("Specs"))
      {
        this.specInfoMap.put(row.optInt("GroupID"), specs);
        this.couponMap.put(row.optInt("GroupID"), coupons);
      }
    }
    this.summary.count = cart.optInt("Count");
    // Two decimals: a Total of 12.5 with ￥ shows as ￥12.50.
    this.summaryView.setText(this.activity.getString(R.string.cart_summary, this.summary.count, this.currency + String.format("%.2f", cart.optDouble("Total"))));
    // A fresh adapter each time, so the list is rebuilt from the new items.
    this.listView.setAdapter(new OrderCartAdapter(this, items, this.activity));
  }

  /** The SKUs of a line, under its promotion. */
  public void showSpecList(List<CartSpecInfo> specs, LinearLayout layout)
  {
    // Cleared first so calling again for the same layout does not stack rows.
    layout.removeAllViews();
    for (CartSpecInfo spec : specs)
    {
      TextView text = new TextView(this.activity);
      // Only the description is shown; name and id are kept for other uses.
      text.setText(spec.description);
      layout.addView(text);
    }
  }

  public static String getCurrencySymbol(WeShopOrderCartView view)
  {
    return view.currency;
  }

  /** The promotion the shown line takes; -1 for none. */
  public static void setSelectedCouponId(WeShopOrderCartView view, int id)
  {
    view.selectedCouponId = id;
  }

  /** The promotions of a line to choose from; the choice goes to the server. */
  public static void showCouponDialog(WeShopOrderCartView view, int groupId, List specs, ArrayList coupons)
  {
    ListView list = new ListView(view.activity);
    list.setAdapter(new OrderCartSpecAdapter(view, view.activity, coupons));
    AlertDialog dialog = new AlertDialog.Builder(view.activity).setTitle(R.string.title_promotions).setView(list).setNegativeButton(R.string.button_cancel, null).show();
    list.setOnItemClickListener((parent, row, position, id) -> {
      dialog.dismiss();
      update(view, "&GroupID=" + groupId + "&Promotion=" + ((CouponItem)coupons.get(position)).id);
    });
  }

  /** The button that orders the whole cart. */
  static Button checkoutButton(BaseActivity activity)
  {
    Button checkout = new Button(activity);
    checkout.setText(R.string.button_checkout);
    checkout.setOnClickListener(v -> {
      ActionItem order = new ActionItem();
      order.type = 230;
      order.title = activity.getString(R.string.title_order_submit);
      // "FromCart" in this parameter makes the submit screen hide its quantity row.
      order.actionParam = "&FromCart=1";
      ActionHandler.handleAction(activity, order, null);
    });
    return checkout;
  }
}
