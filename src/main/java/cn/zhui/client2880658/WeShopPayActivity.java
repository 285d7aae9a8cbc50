/*
 * Shows the order number above four buttons and takes the user through paying. Quick pay fetches a
 * payment order from ApiClient on a worker thread and hands it to PayCreator together with
 * payHandler. When the fetch fails, the failure path is posted to payHandler, which closes the
 * progress dialog and asks whether the user paid. The pay-list button opens PaylistActivity for a
 * result, and a result code of 1 leads to the same question. The static getters let other classes
 * read the handler, the order's ids, the seller id, the check key and the request code.
 */
package cn.zhui.client2880658;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DisplayUtil;
import unnamed.LoadingDialog;
import unnamed.PayCheckDialogListener;
import unnamed.PayConfirmClickListener;
import unnamed.PayCreator;
import unnamed.PayResult;
import unnamed.WeShopPayResultHandler;

/**
 * Paying an order: straight through the payment SDK, or by a way of the pay list; then the server
 * is asked whether the payment arrived. Leaving first asks, then shows the order unpaid.
 */
public final class WeShopPayActivity extends BaseActivity
{
  /**
   * Shared through getHandler; quickPay's worker thread posts its failure path here instead of
   * touching views itself.
   */
  private final Handler payHandler = new WeShopPayResultHandler(this);
  private ActionItem order;
  private PayConfig payConfig;
  private Dialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The opener must put a Serializable ActionItem under "ActionItem"; without it order is null
    // and the next line throws.
    this.order = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    // The order's dataKey becomes the check key that getPayConfig hands out.
    this.payConfig = new PayConfig(this.order.dataKey);
    this.progressDialog = LoadingDialog.create(this);
    setTitle(R.string.title_pay);
    LinearLayout content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    int padding = DisplayUtil.dipToPx(this, 16);
    content.setPadding(padding, padding, padding, padding);
    TextView number = new TextView(this);
    // The label is followed directly by sourceId, the same string getTid later parses as a long.
    number.setText(getString(R.string.label_order_number) + this.order.sourceId);
    content.addView(number);
    Button quick = new Button(this);
    quick.setText(R.string.button_quick_pay);
    quick.setOnClickListener(v -> quickPay());
    content.addView(quick, MATCH_PARENT, WRAP_CONTENT);
    Button others = new Button(this);
    others.setText(R.string.button_pay_list);
    others.setOnClickListener(v -> {
      ActionItem payment = new ActionItem();
      payment.title = getString(R.string.button_pay_list);
      payment.actionId = 1;
      payment.sourceId = this.order.sourceId;
      payment.uiControl = 1;
      // The new item carries only the order's sourceId; 60234 is the request code that
      // onActivityResult checks for.
      startActivityForResult(new Intent(this, PaylistActivity.class).putExtra("ActionItem", payment), 60234);
    });
    content.addView(others, MATCH_PARENT, WRAP_CONTENT);
    Button done = new Button(this);
    done.setText(R.string.button_paid);
    // Asks with result code 1, the same code a pay-list return must carry to reach askPaid.
    done.setOnClickListener(v -> askPaid(1));
    content.addView(done, MATCH_PARENT, WRAP_CONTENT);
    Button later = new Button(this);
    later.setText(R.string.button_pay_later);
    later.setOnClickListener(new PayConfirmClickListener(this));
    content.addView(later, MATCH_PARENT, WRAP_CONTENT);
    this.contentLayout.addView(content);
  }

  /** The payment order from the server goes to the payment SDK, which answers on payHandler. */
  private void quickPay()
  {
    // Shown before the thread starts; onPayResult dismisses it, and the failure path below calls
    // onPayResult itself.
    this.progressDialog.show();
    new Thread(() -> {
      // The network call runs off the main thread; a null result, or one whose status is not
      // success, takes the failure path.
      PayResult payment = ApiClient.payment(this, this.order.sourceId, 1);
      if (payment != null && payment.status.success)
        new PayCreator().pay(payment.orderInfo, this.payHandler, 1, this);
      else
        this.payHandler.post(() -> {
          // Runs through payHandler rather than on the worker thread, so the dialog is dismissed
          // before the question is shown.
          onPayResult();
          askPaid(1);
        });
    }).start();
  }

  /** Asks whether the payment was made; yes asks the server. */
  private void askPaid(int resultCode)
  {
    // Cancel only closes the dialog; the positive button's listener gets resultCode, which every
    // caller here passes as 1.
    new AlertDialog.Builder(this).setTitle(R.string.label_message_dialog).setMessage(R.string.confirm_paid)
        .setPositiveButton(R.string.button_paid, new PayCheckDialogListener(this, resultCode)).setNegativeButton(R.string.button_cancel, null).show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a pay-list return with result code 1 asks; any other code, including a cancelled return
    // (0), leaves the screen as it is.
    if (requestCode == 60234 && resultCode == 1)
      askPaid(resultCode);
  }

  /** The payment SDK has answered. */
  public void onPayResult()
  {
    this.progressDialog.dismiss();
  }

  public static Handler getHandler(WeShopPayActivity activity)
  {
    return activity.payHandler;
  }

  public static long getTid(WeShopPayActivity activity)
  {
    // Throws NumberFormatException when sourceId is not a decimal long; getTids returns the raw
    // string instead.
    return Long.parseLong(activity.order.sourceId);
  }

  public static String getTids(WeShopPayActivity activity)
  {
    return activity.order.sourceId;
  }

  /** The seller to write to about the order. */
  public static long getToUid(WeShopPayActivity activity)
  {
    // Prefixing "?" lets Uri read actionParam as a query string, e.g. "A=1&ToUID=42" gives 42;
    // without ToUID, parseLong gets null and throws.
    return Long.parseLong(Uri.parse("?" + activity.order.actionParam).getQueryParameter("ToUID"));
  }

  public static PayConfig getPayConfig(WeShopPayActivity activity)
  {
    return activity.payConfig;
  }

  /** The code this screen was opened with: 60235 when the opener reloads on its result. */
  public static int getRequestCode(WeShopPayActivity activity)
  {
    // Falls back to 60234 when the opener set no "RequestCode" extra.
    return activity.getIntent().getIntExtra("RequestCode", 60234);
  }

  /** The key a payment's signed result is checked with. */
  public static final class PayConfig
  {
    public final String checkKey;

    PayConfig(String checkKey)
    {
      this.checkKey = checkKey;
    }
  }
}
