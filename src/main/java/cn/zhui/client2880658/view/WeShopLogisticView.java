/*
 * Shows the logistics of an order as a row of tabs, one per parcel, over a countdown line and a
 * list of tracking entries. The constructor shows the loading dialog and fetches the parcels on a
 * background thread through ApiClient. It then posts back to the main thread to dismiss the dialog
 * and either show an error or open the first parcel. Opening a parcel goes through
 * LogisticItemClickListener, which also backs each tab that showTabs draws. The adapter and other
 * helpers read the date format, the countdown view and the remembered year, month and day through
 * the static accessors to decide where list headings go.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.LogisticDialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticListAdapter;
import unnamed.LogisticResponse;

/** The logistics of an order: a tab per parcel, and the chosen parcel's way, newest step first. */
public final class WeShopLogisticView extends LinearLayout
{
  private final BaseActivity activity;
  private final LoadingDialog loadingDialog;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final LinearLayout tabLayout;
  private final TextView countdownView;
  private final LogisticListAdapter adapter;
  /**
   * Uses 24-hour time; the adapter reaches this one instance through getDateFormat.
   */
  private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  // The date of the entry last given a heading, as java.util.Date counts it.
  private int year;
  private int month;
  private int day;

  public WeShopLogisticView(BaseActivity activity, ActionItem order)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    this.loadingDialog = LoadingDialog.create(activity);
    this.tabLayout = new LinearLayout(activity);
    addView(this.tabLayout, MATCH_PARENT, WRAP_CONTENT);
    this.countdownView = new TextView(activity);
    // This padding is in raw pixels, unlike the dip-scaled padding of the other views.
    this.countdownView.setPadding(16, 8, 16, 8);
    addView(this.countdownView, MATCH_PARENT, WRAP_CONTENT);
    ListView list = new ListView(activity);
    this.adapter = new LogisticListAdapter(this, activity, new ArrayList());
    list.setAdapter(this.adapter);
    addView(list, MATCH_PARENT, MATCH_PARENT);
    // The order's parcels become the tabs; the first one opens.
    this.loadingDialog.show();
    new Thread(() -> {
      // Stays null when the request throws, and in that case error is always set.
      List tabs = null;
      String error;
      try
      {
        LogisticResponse response = ApiClient.loadLogistic(activity, order.actionParam);
        tabs = response.getParcels();
        // The error stays null on success; otherwise it carries the server's status message.
        error = response.status.success ? null : response.status.message;
      }
      catch (Exception e)
      {
        // Any exception, not only a network failure, is reported as a network error.
        error = activity.getString(R.string.message_network_error);
      }
      // Copied into locals that are assigned once so the posted lambda can capture them.
      List parcels = tabs;
      String message = error;
      // Posted to the main handler because the dialog and the views may only be touched on the UI
      // thread.
      this.handler.post(() -> {
        this.loadingDialog.dismiss();
        if (message != null)
          showError(this, activity, message);
        else
          new LogisticItemClickListener(this, parcels, (ActionItem)parcels.get(0)).onClick(this);
      });
    }).start();
  }

  /** Draws the tabs, the selected one marked, and shows the loading dialog for its parcel. */
  public void showTabs(List tabs, ViewGroup layout)
  {
    // Clearing first lets repeated calls redraw the tabs rather than add a second set.
    layout.removeAllViews();
    for (Object tab : tabs)
    {
      ActionItem parcel = (ActionItem)tab;
      TextView view = new TextView(this.activity);
      view.setText(parcel.title);
      view.setGravity(Gravity.CENTER);
      view.setPadding(0, 24, 0, 24);
      // A selected tab gets white text on a red background; the others get dark text on light
      // grey.
      view.setTextColor(parcel.selected ? Color.WHITE : 0xFF444649);
      view.setBackgroundColor(parcel.selected ? 0xFFC62828 : 0xFFEEEEEE);
      view.setOnClickListener(new LogisticItemClickListener(this, tabs, parcel));
      // Zero width with weight 1 gives every tab an equal share of the row.
      layout.addView(view, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    }
    this.loadingDialog.show();
  }

  public static BaseActivity getActivity(WeShopLogisticView view)
  {
    return view.activity;
  }

  public static LoadingDialog getLoadingDialog(WeShopLogisticView view)
  {
    return view.loadingDialog;
  }

  public static Handler getHandler(WeShopLogisticView view)
  {
    return view.handler;
  }

  public static ViewGroup getTabLayout(WeShopLogisticView view)
  {
    return view.tabLayout;
  }

  public static DateFormat getDateFormat(WeShopLogisticView view)
  {
    return view.dateFormat;
  }

  public static int getYear(WeShopLogisticView view)
  {
    return view.year;
  }

  public static void setYear(WeShopLogisticView view, int year)
  {
    view.year = year;
  }

  public static int getMonth(WeShopLogisticView view)
  {
    return view.month;
  }

  public static void setMonth(WeShopLogisticView view, int month)
  {
    view.month = month;
  }

  public static int getDay(WeShopLogisticView view)
  {
    return view.day;
  }

  public static void setDay(WeShopLogisticView view, int day)
  {
    view.day = day;
  }

  public static LogisticListAdapter getAdapter(WeShopLogisticView view)
  {
    return view.adapter;
  }

  public static TextView getCountdownView(WeShopLogisticView view)
  {
    return view.countdownView;
  }

  /**
   * The dialog is built on the activity passed in; its OK button goes to
   * LogisticDialogDismissListener holding this view.
   */
  public static void showError(WeShopLogisticView view, Activity activity, String message)
  {
    new AlertDialog.Builder(activity).setTitle(R.string.label_message_dialog).setMessage(message)
        .setPositiveButton(R.string.button_ok, new LogisticDialogDismissListener(view)).show();
  }
}
