/*
 * Shows one address as a text block, with an edit button and a second button below it, and each
 * button hands this view to its own listener class. The text puts name and mobile on the first
 * line, the full address on the second and the post code on the third. The result listener set in
 * the constructor carries a change back up. When the screen opened from here returns 10001 for
 * request 60234, the same data goes to this screen's opener and this screen closes.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.DisplayUtil;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;
import unnamed.WeShopReceiverAddressDeleteClickListener;
import unnamed.WeShopReceiverAddressEditClickListener;

/** One receiver address: edit it, or make it the default one (10003). A change made passes on (10001). */
public final class WeShopReceiverAddressDetailView extends LinearLayout
{
  private final BaseActivity activity;
  /**
   * Main-looper handler, so work can be posted back to the UI thread.
   */
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  /**
   * Created once here; this class never shows it and only hands it out through getLoadingDialog.
   */
  private final Dialog loadingDialog;
  /**
   * Stored as given; the text is built from it once, so a later change to it is not redrawn.
   */
  private final ReceiverInfo receiverInfo;

  public WeShopReceiverAddressDetailView(BaseActivity activity, ReceiverInfo receiverInfo)
  {
    super(activity);
    this.activity = activity;
    this.receiverInfo = receiverInfo;
    setOrientation(VERTICAL);
    int padding = DisplayUtil.dipToPx(activity, 12);
    setPadding(padding, padding, padding, padding);
    activity.setTitle(R.string.title_address_detail);
    this.loadingDialog = LoadingDialog.create(activity);
    TextView text = new TextView(activity);
    text.setTextSize(16);
    text.setText(receiverInfo.receiverName + "  " + receiverInfo.mobileNumber + "\n" + receiverInfo.fullAddress + "\n" + receiverInfo.postCode);
    addView(text, MATCH_PARENT, WRAP_CONTENT);
    Button edit = new Button(activity);
    edit.setText(R.string.button_edit);
    edit.setOnClickListener(new WeShopReceiverAddressEditClickListener(this));
    addView(edit, MATCH_PARENT, WRAP_CONTENT);
    Button setDefault = new Button(activity);
    setDefault.setText(R.string.button_set_default);
    // The second button's click goes to a WeShopReceiverAddressDeleteClickListener built with this
    // view.
    setDefault.setOnClickListener(new WeShopReceiverAddressDeleteClickListener(this));
    addView(setDefault, MATCH_PARENT, WRAP_CONTENT);
    // Replaces the activity's result listener; any other request code or result code is ignored
    // and the screen stays open.
    activity.activityResultListener = (requestCode, resultCode, data) -> {
      if (requestCode == 60234 && resultCode == 10001)
      {
        activity.setResult(10001, data);
        activity.finish();
      }
    };
  }

  public static BaseActivity getActivity(WeShopReceiverAddressDetailView view)
  {
    return view.activity;
  }

  public static Dialog getLoadingDialog(WeShopReceiverAddressDetailView view)
  {
    return view.loadingDialog;
  }

  public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view)
  {
    return view.receiverInfo;
  }

  public static Handler getUiHandler(WeShopReceiverAddressDetailView view)
  {
    return view.uiHandler;
  }
}
