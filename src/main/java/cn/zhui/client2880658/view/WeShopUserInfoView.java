/*
 * Builds the user centre in bind rather than in the constructor, so bind must run before refresh
 * or any getter that returns a widget. bind lays out a header with the avatar and name, an
 * all-orders row, one cell per order state with a badge, a progress bar, an address row and the
 * post area. It then replaces the activity's result listener, posts an AvatarLoader and starts
 * refresh. refresh shows the progress bar and runs an OrderCountFetcher on a new thread. The
 * badges, loadingView, handler and centerInfo are open through static getters and setters to the
 * listener and fetcher classes that are given this view.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.AvatarLoader;
import unnamed.DisplayUtil;
import unnamed.DynamicItem;
import unnamed.OrderCountFetcher;
import unnamed.OrderFilterClickListener;
import unnamed.OrderStatusClickListener;
import unnamed.ProductClickListener;
import unnamed.UserInfoResult;
import unnamed.UserInfoResultHandler;

/**
 * The user centre: my avatar (a tap opens my home page), all my orders, the orders of each state
 * with their counts, my receiver addresses, and the latest post of the centre.
 */
public final class WeShopUserInfoView extends ScrollView
{
  /**
   * Main-looper handler, so background work can post back to the UI thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private BaseActivity activity;
  private UserInfoResult userInfo;
  private UserInfoResult.CenterInfo centerInfo;
  private ImageView avatarView;
  private View loadingView;
  /**
   * Five slots, one per order state cell, and bind leaves each one hidden.
   */
  private final TextView[] badges = new TextView[5];
  private LinearLayout dynamicLayout;
  // The type of what was opened last, so its return refreshes the right part.
  private int actionType;

  /**
   * Builds nothing: bind sets every widget and field.
   */
  public WeShopUserInfoView(Context context)
  {
    super(context);
  }

  /**
   * Reads userInfo.centerInfo once here; later changes go through setCenterInfo.
   */
  public void bind(BaseActivity activity, UserInfoResult userInfo, String plusParams)
  {
    this.activity = activity;
    this.userInfo = userInfo;
    this.centerInfo = userInfo.centerInfo;
    int padding = DisplayUtil.dipToPx(activity, 12);
    LinearLayout rows = new LinearLayout(activity);
    rows.setOrientation(LinearLayout.VERTICAL);
    LinearLayout header = new LinearLayout(activity);
    header.setGravity(Gravity.CENTER_VERTICAL);
    header.setPadding(padding, padding, padding, padding);
    this.avatarView = new ImageView(activity);
    this.avatarView.setImageBitmap(activity.defaultImage);
    // The avatar's listener gets type 200009, the code that ActionHandler routes to a user's home
    // page.
    this.avatarView.setOnClickListener(new OrderStatusClickListener(this, 200009));
    int size = DisplayUtil.dipToPx(activity, 70);
    header.addView(this.avatarView, size, size);
    TextView name = new TextView(activity);
    name.setText(userInfo.userName);
    name.setTextSize(18);
    name.setPadding(padding, 0, 0, 0);
    header.addView(name);
    rows.addView(header);
    rows.addView(row(activity.getString(R.string.button_all_orders), padding, new OrderFilterClickListener(this)));
    LinearLayout states = new LinearLayout(activity);
    String[] labels = activity.getResources().getStringArray(R.array.order_states);
    // Cell i gets type 2320 + i, and ActionHandler turns 2320 to 2324 into a FilterTask with
    // "State=" plus i, so the third cell (i = 2) filters State=2.
    for (int i = 0; i < labels.length; i++)
    {
      LinearLayout cell = new LinearLayout(activity);
      cell.setOrientation(LinearLayout.VERTICAL);
      cell.setGravity(Gravity.CENTER_HORIZONTAL);
      cell.setPadding(0, padding, 0, padding);
      TextView label = new TextView(activity);
      label.setText(labels[i]);
      cell.addView(label);
      this.badges[i] = new TextView(activity);
      this.badges[i].setTextColor(Color.WHITE);
      // Opaque red, given as ARGB.
      this.badges[i].setBackgroundColor(0xFFD9381E);
      this.badges[i].setVisibility(GONE);
      cell.addView(this.badges[i]);
      cell.setOnClickListener(new OrderStatusClickListener(this, 2320 + i));
      // Width 0 with weight 1 gives each state cell an equal share of the row.
      states.addView(cell, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    }
    rows.addView(states);
    this.loadingView = new ProgressBar(activity);
    // refresh sets it visible, and nothing in this class hides it.
    rows.addView(this.loadingView, WRAP_CONTENT, WRAP_CONTENT);
    // Type 200006 is the code that ActionHandler opens as the address list, for a result.
    rows.addView(row(activity.getString(R.string.title_addresses), padding, new OrderStatusClickListener(this, 200006)));
    this.dynamicLayout = new LinearLayout(activity);
    this.dynamicLayout.setPadding(padding, padding, padding, padding);
    this.dynamicLayout.setVisibility(GONE);
    rows.addView(this.dynamicLayout, MATCH_PARENT, WRAP_CONTENT);
    // The post area is shown only when the centre info carries a post; otherwise it stays gone.
    if (this.centerInfo != null && this.centerInfo.dynamicItem != null)
    {
      this.dynamicLayout.setVisibility(VISIBLE);
      showDynamicItem(this.centerInfo.dynamicItem, this.centerInfo.dynamicItem.content);
    }
    addView(rows, MATCH_PARENT, WRAP_CONTENT);
    activity.setTitle(R.string.title_user_centre);
    // Replaces the activity's result listener with one built on this view.
    activity.activityResultListener = new UserInfoResultHandler(this);
    // Queued on the UI thread with the avatar view already in place.
    post(new AvatarLoader(this));
    // Started last, so loadingView and the badges exist before the count fetch begins.
    refresh(this);
  }

  /**
   * Makes a padded text row that can be tapped, and the caller adds it.
   */
  private TextView row(String text, int padding, View.OnClickListener onClick)
  {
    TextView row = new TextView(this.activity);
    row.setText(text);
    row.setTextSize(16);
    row.setPadding(padding, padding, padding, padding);
    row.setOnClickListener(onClick);
    return row;
  }

  /** Shows the post of the centre; a tap opens what it leads to. */
  public void showDynamicItem(DynamicItem item, String content)
  {
    // Cleared first, so a second call replaces the shown post instead of adding another.
    this.dynamicLayout.removeAllViews();
    TextView text = new TextView(this.activity);
    text.setText(content);
    text.setTextSize(16);
    // Only a post whose group has items gets a click listener; any other post stays plain text.
    if (!item.group.items.isEmpty())
      text.setOnClickListener(new ProductClickListener(this, item));
    this.dynamicLayout.addView(text, MATCH_PARENT, WRAP_CONTENT);
  }

  /** Loads my order counts again. */
  public static void refresh(WeShopUserInfoView view)
  {
    // Set visible on the caller's thread before the fetch starts, so this must be called from the
    // main thread.
    view.loadingView.setVisibility(VISIBLE);
    new Thread(new OrderCountFetcher(view)).start();
  }

  public static void showMessage(WeShopUserInfoView view, BaseActivity activity, String message)
  {
    // The OK button has no listener, so a tap only closes the dialog.
    new AlertDialog.Builder(activity).setTitle(R.string.alert_dlg_title).setMessage(message).setPositiveButton(R.string.button_ok, null).show();
  }

  public static BaseActivity getActivity(WeShopUserInfoView view)
  {
    return view.activity;
  }

  public static UserInfoResult getUserInfo(WeShopUserInfoView view)
  {
    return view.userInfo;
  }

  public static ImageView getAvatarView(WeShopUserInfoView view)
  {
    return view.avatarView;
  }

  public static Handler getHandler(WeShopUserInfoView view)
  {
    return view.handler;
  }

  public static View getLoadingView(WeShopUserInfoView view)
  {
    return view.loadingView;
  }

  /**
   * The five badge getters return slots 0 to 4, in the order of the state labels.
   */
  public static TextView getFirstStatusBadge(WeShopUserInfoView view)
  {
    return view.badges[0];
  }

  public static TextView getSecondStatusBadge(WeShopUserInfoView view)
  {
    return view.badges[1];
  }

  public static TextView getThirdStatusBadge(WeShopUserInfoView view)
  {
    return view.badges[2];
  }

  public static TextView getFourthStatusBadge(WeShopUserInfoView view)
  {
    return view.badges[3];
  }

  public static TextView getFifthStatusBadge(WeShopUserInfoView view)
  {
    return view.badges[4];
  }

  public static void setActionType(WeShopUserInfoView view, int actionType)
  {
    view.actionType = actionType;
  }

  public static int getActionType(WeShopUserInfoView view)
  {
    return view.actionType;
  }

  public static UserInfoResult.CenterInfo getCenterInfo(WeShopUserInfoView view)
  {
    return view.centerInfo;
  }

  /**
   * Only stores the value and does not redraw the post area.
   */
  public static void setCenterInfo(WeShopUserInfoView view, UserInfoResult.CenterInfo centerInfo)
  {
    view.centerInfo = centerInfo;
  }

  public static View getDynamicLayout(WeShopUserInfoView view)
  {
    return view.dynamicLayout;
  }
}
