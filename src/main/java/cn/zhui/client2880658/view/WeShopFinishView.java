/*
 * Builds the screen shown at the end of a purchase as a vertical column: a message, then four
 * full-width buttons. The paid flag picks both the activity title and the message text. Each
 * button hands this view to its own listener, and the contact button also takes the seller id. The
 * constructor replaces the activity's key listener with one bound to this view.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.DisplayUtil;
import unnamed.FilterAllClickListener;
import unnamed.FinishBackListener;
import unnamed.FinishConfirmListener;
import unnamed.GoHomeClickListener;
import unnamed.ToUserClickListener;

/** The end of a purchase, paid (buyok) or not: all orders, home, a message to the seller, done. */
public final class WeShopFinishView extends LinearLayout
{
  private final BaseActivity activity;

  public WeShopFinishView(BaseActivity activity, boolean paid, long sellerId)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    int padding = DisplayUtil.dipToPx(activity, 16);
    setPadding(padding, padding, padding, padding);
    activity.setTitle(paid ? R.string.title_paid : R.string.title_unpaid);
    TextView message = new TextView(activity);
    message.setTextSize(18);
    message.setText(paid ? R.string.msg_paid : R.string.msg_unpaid);
    addView(message);
    addButton(R.string.button_all_orders).setOnClickListener(new FilterAllClickListener(this));
    addButton(R.string.button_home).setOnClickListener(new GoHomeClickListener(this));
    addButton(R.string.button_contact_seller).setOnClickListener(new ToUserClickListener(this, sellerId));
    FinishConfirmListener confirm = new FinishConfirmListener(this);
    // The confirm step runs before the activity is finished, so its work starts while the activity
    // is still alive.
    addButton(R.string.button_done).setOnClickListener(v -> {
      confirm.onConfirm();
      activity.finish();
    });
    activity.keyActionListener = new FinishBackListener(this);
  }

  /**
   * Each call appends a full-width button to the column, so the buttons appear on screen in the
   * order they are added.
   */
  private Button addButton(int text)
  {
    Button button = new Button(this.activity);
    button.setText(text);
    addView(button, MATCH_PARENT, WRAP_CONTENT);
    return button;
  }

  public static BaseActivity getActivity(WeShopFinishView view)
  {
    return view.activity;
  }
}
