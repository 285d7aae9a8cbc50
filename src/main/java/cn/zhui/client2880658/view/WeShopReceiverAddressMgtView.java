/*
 * Lists the user's addresses from ApiClient.getReceivers, fetched on a new thread and applied on
 * the main thread. The constructor runs load once and also sets it as the activity's reloadAction,
 * so the activity can fetch the list again. addressList holds the last list that came back with
 * success, and the adapter is given this view. The add button starts a BaseActivity with an
 * ActionItem of type 213 under request code 60234.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverInfo;

/**
 * My receiver addresses: a tap on the name picks the address for the opener (10002), on the phone
 * opens its detail; a new one is added below. The list loads anew when an opened screen returns.
 */
public final class WeShopReceiverAddressMgtView extends LinearLayout
{
  private final BaseActivity activity;
  /**
   * Main-looper handler, and each result of load is applied through it.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Dialog progressDialog;
  private final ListView listView;
  private final TextView emptyView;
  /**
   * Null until the first successful load, and a failed load keeps the previous list.
   */
  private ReceiverInfo.ReceiverList addressList;

  public WeShopReceiverAddressMgtView(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    activity.setTitle(R.string.title_addresses);
    this.progressDialog = LoadingDialog.create(activity);
    this.emptyView = new TextView(activity);
    this.emptyView.setText(R.string.label_no_addresses);
    this.emptyView.setVisibility(GONE);
    addView(this.emptyView, MATCH_PARENT, WRAP_CONTENT);
    this.listView = new ListView(activity);
    // Height 0 with weight 1 lets the list take the space left between the empty text and the add
    // button.
    addView(this.listView, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    Button add = new Button(activity);
    add.setText(R.string.title_address_add);
    add.setOnClickListener(v -> {
      ActionItem item = new ActionItem();
      item.type = 213;
      activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item), 60234);
    });
    addView(add, MATCH_PARENT, WRAP_CONTENT);
    // Set before the first load, and each call of reloadAction starts a new fetch thread.
    activity.reloadAction = this::load;
    load();
  }

  /**
   * Each call starts its own thread, so two loads close together may finish in either order; the
   * last one to post sets the list.
   */
  private void load()
  {
    new Thread(() -> {
      try
      {
        ReceiverInfo.ReceiverList list = ApiClient.getReceivers(this.activity);
        this.handler.post(() -> {
          // A failed status shows the server's message and any actions it offers, and leaves the
          // list and the empty text as they were.
          if (!list.status.success)
          {
            ActionHandler.showError(this.activity, list.status.message, list.status);
            return;
          }
          this.addressList = list;
          this.emptyView.setVisibility(list.receivers.isEmpty() ? VISIBLE : GONE);
          // addressList is set before the adapter is built, so a getAddressList call made while
          // the adapter is built returns the new list.
          this.listView.setAdapter(new ReceiverAddressAdapter(this, this.activity));
        });
      }
      catch (Exception e)
      {
        // Any exception from the fetch shows a generic network error. The posted block runs later
        // on the main thread, outside this catch.
        this.handler.post(() -> ActionHandler.showError(this.activity, this.activity.getString(R.string.message_network_error), null));
      }
    }).start();
  }

  public static ReceiverInfo.ReceiverList getAddressList(WeShopReceiverAddressMgtView view)
  {
    return view.addressList;
  }

  public static Dialog getProgressDialog(WeShopReceiverAddressMgtView view)
  {
    return view.progressDialog;
  }
}
