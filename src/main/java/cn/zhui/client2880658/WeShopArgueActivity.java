/*
 * Collects a complaint about one order. onCreate takes the title and the order parameters from the
 * action in the intent and keeps the parameters as an OrderRef. It then builds a message field
 * with submit and close buttons. The submit and close listeners reach the order, the message field
 * and the progress dialog through the static getters.
 */
package cn.zhui.client2880658;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.ArgueSubmitListener;
import unnamed.ArgueCloseClickListener;
import unnamed.DisplayUtil;
import unnamed.LoadingDialog;

/** A complaint about the order that its action names; closes with 60235 once the server stores it. */
public final class WeShopArgueActivity extends BaseActivity
{
  /**
   * Built once in onCreate from the action's actionParam, kept exactly as given.
   */
  private OrderRef orderInfo;
  private EditText messageInput;
  private Dialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ActionItem item = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    setTitle(item.title);
    this.orderInfo = new OrderRef(item.actionParam);
    // Created up front so it is ready to show; it is not shown here.
    this.progressDialog = LoadingDialog.create(this);
    LinearLayout content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    int padding = DisplayUtil.dipToPx(this, 16);
    content.setPadding(padding, padding, padding, padding);
    this.messageInput = new EditText(this);
    this.messageInput.setHint(R.string.hint_argue);
    // At least four lines tall, even when empty.
    this.messageInput.setMinLines(4);
    content.addView(this.messageInput, MATCH_PARENT, WRAP_CONTENT);
    Button submit = new Button(this);
    submit.setText(R.string.button_submit);
    submit.setOnClickListener(new ArgueSubmitListener(this));
    content.addView(submit, MATCH_PARENT, WRAP_CONTENT);
    Button close = new Button(this);
    close.setText(R.string.str_close);
    close.setOnClickListener(new ArgueCloseClickListener(this));
    content.addView(close, MATCH_PARENT, WRAP_CONTENT);
    this.contentLayout.addView(content);
  }

  public static Dialog getProgressDialog(WeShopArgueActivity activity)
  {
    return activity.progressDialog;
  }

  public static OrderRef getOrderInfo(WeShopArgueActivity activity)
  {
    return activity.orderInfo;
  }

  public static EditText getMessageInput(WeShopArgueActivity activity)
  {
    return activity.messageInput;
  }

  /** The order complained about, as request parameters. */
  public static final class OrderRef
  {
    /**
     * The action's parameter string, unchanged; it is final, so it is fixed once the OrderRef is
     * built.
     */
    public final String query;

    /**
     * Package-private, so it can be built from within this package, as onCreate does.
     */
    OrderRef(String query)
    {
      this.query = query;
    }
  }
}
