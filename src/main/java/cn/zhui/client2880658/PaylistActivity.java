/*
 * Offers one button per payment type for the action taken from the intent. A tap shows a progress
 * dialog and starts a PayTask with the action and the type. PayResultHandler is the handler kept
 * for the result. A plugin's answer comes back through onActivityResult, which on success shows a
 * paid notice whose OK goes to PayResultDialogListener.
 */
package cn.zhui.client2880658;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DisplayUtil;
import unnamed.PayResult;
import unnamed.PayResultDialogListener;
import unnamed.PayResultHandler;
import unnamed.PayTask;

/** The ways to pay what its action names: Alipay-style (1) or UnionPay-style (2). */
public final class PaylistActivity extends BaseActivity
{
  public ActionItem actionItem;
  private final Handler payHandler = new PayResultHandler(this);
  private PayResult payResult;
  /**
   * Null until a pay button is tapped or setProgressDialog is called.
   */
  private ProgressDialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.actionItem = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    LinearLayout content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    int padding = DisplayUtil.dipToPx(this, 16);
    content.setPadding(padding, padding, padding, padding);
    int[] labels = { R.string.pay_type_alipay, R.string.pay_type_unionpay };
    for (int i = 0; i < labels.length; i++)
    {
      // Types count from 1, so the first label gives 1 and the second gives 2. The value is taken
      // on each pass of the loop, so each button keeps its own type.
      int payType = i + 1;
      Button way = new Button(this);
      way.setText(labels[i]);
      way.setOnClickListener(v -> {
        // The progress dialog goes up before the task starts and replaces any earlier dialog in
        // the field.
        this.progressDialog = ApiClient.showProgress(this, null, getString(R.string.msg_paying), false);
        new PayTask(this, this.actionItem, this, payType).execute();
      });
      content.addView(way, MATCH_PARENT, WRAP_CONTENT);
    }
    this.contentLayout.addView(content);
  }

  /** The UnionPay-style plugin answers here: a successful payment closes the list with the action's result. */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // An answer other than "success" in any letter case, or no data at all, does nothing here.
    if (data != null && "success".equalsIgnoreCase(data.getStringExtra("pay_result")))
      new AlertDialog.Builder(this).setTitle(R.string.label_message_dialog).setMessage(R.string.title_paid)
          .setPositiveButton(R.string.button_ok, new PayResultDialogListener(this)).show();
  }

  public void dismissProgress()
  {
    // The null check covers a call made before any payment has shown a dialog.
    if (this.progressDialog != null)
      this.progressDialog.dismiss();
  }

  public static PayResult getPayResult(PaylistActivity activity)
  {
    return activity.payResult;
  }

  public static void setPayResult(PaylistActivity activity, PayResult result)
  {
    activity.payResult = result;
  }

  public static Handler getPayHandler(PaylistActivity activity)
  {
    return activity.payHandler;
  }

  public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog)
  {
    activity.progressDialog = dialog;
  }
}
