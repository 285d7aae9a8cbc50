/*
 * Shows one order's detail with up to two of its actions as buttons. The constructor builds the
 * list and button column, registers the activity-result listener and starts OrderDetailLoadTask on
 * its own thread. onOrderDetailLoaded reads whatever setOrderDetail last stored, so the detail
 * must be set before it is called; it then rebuilds the list and buttons on the main thread. The
 * first action always gets a plain button; the second either runs at once or first shows a
 * question with an OK button.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionItem;
import unnamed.OrderDetailActivityResultListener;
import unnamed.OrderDetailDialogDismissListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailPrimaryClickListener;
import unnamed.OrderDetailSecondaryClickListener;
import unnamed.OrderDetailSelectItemListener;
import unnamed.WeShopOrderDetail;
import unnamed.WeShopOrderDetailAdapter;

/**
 * The order that its activity's launchParams.targetId names: product and summary rows, and the
 * order's first two actions as buttons. It loads again when a screen it opened returns 60235.
 */
public final class WeShopOrderDetailPage extends LinearLayout
{
  private final BaseActivity hostActivity;
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * One shared instance; getLoadTask hands it out so the order can be loaded again with the same
   * task.
   */
  private final Runnable loadTask = new OrderDetailLoadTask(this);
  private final ListView listView;
  private final LinearLayout buttons;
  /**
   * Written from the loading thread through setOrderDetail; null until the first load finishes.
   */
  private WeShopOrderDetail orderDetail;

  public WeShopOrderDetailPage(BaseActivity activity)
  {
    super(activity);
    this.hostActivity = activity;
    setOrientation(VERTICAL);
    this.listView = new ListView(activity);
    addView(this.listView, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    this.buttons = new LinearLayout(activity);
    this.buttons.setOrientation(VERTICAL);
    addView(this.buttons, MATCH_PARENT, WRAP_CONTENT);
    activity.activityResultListener = new OrderDetailActivityResultListener(this);
    // The page shows nothing until this first load finishes.
    new Thread(this.loadTask).start();
  }

  /** Called on the loader's thread once the order has loaded: it is shown on the main thread. */
  public void onOrderDetailLoaded()
  {
    // Copied to a local so the posted code uses the detail as it was when the load finished.
    WeShopOrderDetail detail = this.orderDetail;
    this.handler.post(() -> {
      this.listView.setAdapter(new WeShopOrderDetailAdapter(this, this.hostActivity, detail));
      // Cleared so a reload does not add a second set of buttons, and any open question is
      // removed.
      this.buttons.removeAllViews();
      // Actions past the second are not shown; with none, the column stays empty.
      if (detail.actions.size() > 0)
        addButton(((ActionItem)detail.actions.get(0)).title).setOnClickListener(new OrderDetailPrimaryClickListener(this, (ActionItem)detail.actions.get(0)));
      if (detail.actions.size() > 1)
      {
        ActionItem second = (ActionItem)detail.actions.get(1);
        Button button = addButton(second.title);
        if (!second.requiresConfirm)
          button.setOnClickListener(new OrderDetailSecondaryClickListener(this, second));
        else
          button.setOnClickListener(v -> confirm(second));
      }
    });
  }

  /** An action that asks first: the question, with the button that runs it. */
  private void confirm(ActionItem action)
  {
    // The question and its OK button are added below the action buttons, not in their place.
    TextView question = new TextView(getContext());
    question.setText(getContext().getString(R.string.confirm_action, action.title));
    this.buttons.addView(question);
    addButton(getContext().getString(R.string.button_ok)).setOnClickListener(new OrderDetailSelectItemListener(this));
  }

  private Button addButton(String text)
  {
    Button button = new Button(getContext());
    button.setText(text);
    // Full width, stacked in the vertical button column.
    this.buttons.addView(button, MATCH_PARENT, WRAP_CONTENT);
    return button;
  }

  public static BaseActivity getHostActivity(WeShopOrderDetailPage page)
  {
    return page.hostActivity;
  }

  public static Handler getHandler(WeShopOrderDetailPage page)
  {
    return page.handler;
  }

  public static Runnable getLoadTask(WeShopOrderDetailPage page)
  {
    return page.loadTask;
  }

  public static WeShopOrderDetail getOrderDetail(WeShopOrderDetailPage page)
  {
    return page.orderDetail;
  }

  public static void setOrderDetail(WeShopOrderDetailPage page, WeShopOrderDetail detail)
  {
    page.orderDetail = detail;
  }

  public static void showError(WeShopOrderDetailPage page, Activity activity, String message)
  {
    // The OK button's listener is built from this page rather than just closing the dialog.
    new AlertDialog.Builder(activity).setTitle(R.string.label_message_dialog).setMessage(message)
        .setPositiveButton(R.string.button_ok, new OrderDetailDialogDismissListener(page)).show();
  }
}
