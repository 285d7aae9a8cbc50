/*
 * Lists the user's coupons page by page and handles adding, accepting and rejecting them. onCreate
 * builds a button bar and a pull-to-refresh list with an empty view beneath it, then starts
 * loading. Network work runs on new threads, in runnables that read and write the activity's state
 * through the static getters and setters; CouponHandler is the handler they can post to. A refresh
 * sets currentPage back to 1, and reaching the end raises it by one before the reload runs.
 */
package cn.zhui.client2880658;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.component.PullRefreshListView;
import unnamed.AcceptCouponTask;
import unnamed.CouponAdapter;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponDrawRunnable;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListLoader;
import unnamed.CouponListResult;
import unnamed.CouponPageLoader;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponReloadRunnable;
import unnamed.DialogDismissListener;
import unnamed.DismissDialogClickListener;
import unnamed.DisplayUtil;
import unnamed.LoadingDialog;
import unnamed.RejectCouponTask;

/**
 * My coupons, 20 a page: a tap opens a coupon's action, the header refreshes, the end loads the
 * next page. A code adds a coupon; coupons sent to me can be accepted or rejected.
 */
public final class MyCouponActivity extends BaseActivity
{
  /**
   * Built along with the activity, and so on the main thread; the worker runnables reach it
   * through getHandler.
   */
  private final Handler handler = new CouponHandler(this);
  /**
   * The coupons that refreshList shows; it starts empty, and setCoupons replaces it.
   */
  private ArrayList coupons = new ArrayList();
  /**
   * Null until setFilteredCoupons is called.
   */
  private ArrayList filteredCoupons;
  /**
   * Pages count from 1; totalPage also starts at 1 until a result sets it.
   */
  private int currentPage = 1;
  private int totalPage = 1;
  private CouponListResult listResult;
  private PullRefreshListView listView;
  private TextView emptyView;
  private Dialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTitle(R.string.title_my_coupons);
    // Created once here and reused: drawCoupon shows it, and getProgressDialog hands it to other
    // code.
    this.progressDialog = LoadingDialog.create(this);
    LinearLayout content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    LinearLayout bar = new LinearLayout(this);
    Button add = new Button(this);
    add.setText(R.string.button_add_coupon);
    add.setOnClickListener(v -> showCodeDialog());
    // Width 0 with weight 1 gives the two buttons equal halves of the bar.
    bar.addView(add, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    Button usable = new Button(this);
    usable.setText(R.string.button_usable_coupons);
    // The usable-coupons button loads on a new thread, which leaves the UI thread free.
    usable.setOnClickListener(v -> new Thread(new CouponListLoader(this)).start());
    bar.addView(usable, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    content.addView(bar, MATCH_PARENT, WRAP_CONTENT);
    this.listView = new PullRefreshListView(this, () -> {
      this.currentPage = 1;
      new CouponRefreshRunnable(this).run();
    }, () -> {
      // The page is raised before the reload starts, so the reload sees the new number: from page
      // 1, reaching the end asks for page 2.
      this.currentPage++;
      new CouponReloadRunnable(this).run();
    });
    this.listView.setOnItemClickListener(new CouponItemClickListener(this));
    content.addView(this.listView, MATCH_PARENT, MATCH_PARENT);
    this.emptyView = new TextView(this);
    this.emptyView.setText(R.string.msg_no_coupons);
    // This padding is in raw pixels, not in dip like the dialogs' padding.
    this.emptyView.setPadding(32, 32, 32, 32);
    // Hidden until refreshList finds no coupons.
    this.emptyView.setVisibility(View.GONE);
    content.addView(this.emptyView, MATCH_PARENT, WRAP_CONTENT);
    this.contentLayout.addView(content);
    // Called last, after listView and emptyView exist, because refreshList uses both.
    loadData(this);
  }

  /** The code dialog: OK draws the coupon of the code. */
  private void showCodeDialog()
  {
    Dialog dialog = new Dialog(this);
    dialog.setTitle(R.string.button_add_coupon);
    LinearLayout form = new LinearLayout(this);
    form.setOrientation(LinearLayout.VERTICAL);
    EditText code = new EditText(this);
    code.setHint(R.string.hint_coupon_code);
    form.addView(code, MATCH_PARENT, WRAP_CONTENT);
    Button ok = new Button(this);
    ok.setText(R.string.button_ok);
    ok.setOnClickListener(new CouponCodeSubmitListener(this, code, dialog));
    form.addView(ok, MATCH_PARENT, WRAP_CONTENT);
    Button cancel = new Button(this);
    cancel.setText(R.string.button_cancel);
    cancel.setOnClickListener(new DialogDismissListener(this, dialog));
    form.addView(cancel, MATCH_PARENT, WRAP_CONTENT);
    dialog.setContentView(form);
    dialog.show();
  }

  /** Loads the current page, on its own thread. */
  public static void loadData(MyCouponActivity activity)
  {
    new Thread(new CouponPageLoader(activity)).start();
  }

  /** Shows the coupons held now: the list, or the empty view when there are none. */
  public static void refreshList(MyCouponActivity activity)
  {
    boolean none = activity.coupons.isEmpty();
    activity.listView.setVisibility(none ? View.GONE : View.VISIBLE);
    activity.emptyView.setVisibility(none ? View.VISIBLE : View.GONE);
    // Every call sets a new adapter over the current coupons list.
    activity.listView.setAdapter(new CouponAdapter(activity, activity, activity.coupons));
  }

  public static void drawCoupon(MyCouponActivity activity, String code)
  {
    // The progress dialog is shown here, on the calling thread, before the draw starts on its own
    // thread.
    activity.progressDialog.show();
    new Thread(new CouponDrawRunnable(activity, code)).start();
  }

  /** A code gave a coupon: it joins the list, which shows it once the user closes the notice. */
  public static void onCouponDrawn(MyCouponActivity activity, CouponItem coupon)
  {
    // Inserted at index 0, so the new coupon heads the list.
    activity.coupons.add(0, coupon);
    Dialog notice = new Dialog(activity);
    notice.setTitle(R.string.title_coupon_drawn);
    LinearLayout body = new LinearLayout(activity);
    body.setOrientation(LinearLayout.VERTICAL);
    int padding = DisplayUtil.dipToPx(activity, 16);
    body.setPadding(padding, padding, padding, padding);
    TextView title = new TextView(activity);
    title.setText(coupon.title);
    body.addView(title);
    Button ok = new Button(activity);
    ok.setText(R.string.button_ok);
    ok.setOnClickListener(new DismissDialogClickListener(activity, notice));
    body.addView(ok);
    notice.setContentView(body);
    notice.show();
  }

  /** Accepts the coupon sent as logId. */
  public static void useCoupon(MyCouponActivity activity, int logId)
  {
    // Each accept or reject runs on a new thread of its own.
    new Thread(new AcceptCouponTask(activity, logId)).start();
  }

  /** Rejects the coupon sent as logId. */
  public static void refundCoupon(MyCouponActivity activity, int logId)
  {
    new Thread(new RejectCouponTask(activity, logId)).start();
  }

  public static Context getContext(MyCouponActivity activity)
  {
    return activity;
  }

  public static Handler getHandler(MyCouponActivity activity)
  {
    return activity.handler;
  }

  public static ArrayList getCoupons(MyCouponActivity activity)
  {
    // Returns the list itself, not a copy; changes to it show at the next refreshList.
    return activity.coupons;
  }

  public static void setCoupons(MyCouponActivity activity, ArrayList coupons)
  {
    // Replaces the list object; refreshList then shows the new one.
    activity.coupons = coupons;
  }

  public static ArrayList getFilteredCoupons(MyCouponActivity activity)
  {
    return activity.filteredCoupons;
  }

  public static void setFilteredCoupons(MyCouponActivity activity, ArrayList coupons)
  {
    activity.filteredCoupons = coupons;
  }

  public static int getCurrentPage(MyCouponActivity activity)
  {
    return activity.currentPage;
  }

  public static void setCurrentPage(MyCouponActivity activity, int page)
  {
    activity.currentPage = page;
  }

  public static int getTotalPage(MyCouponActivity activity)
  {
    return activity.totalPage;
  }

  public static void setTotalPage(MyCouponActivity activity, int page)
  {
    activity.totalPage = page;
  }

  public static CouponListResult getListResult(MyCouponActivity activity)
  {
    return activity.listResult;
  }

  public static void setListResult(MyCouponActivity activity, CouponListResult result)
  {
    activity.listResult = result;
  }

  public static PullRefreshListView getListView(MyCouponActivity activity)
  {
    return activity.listView;
  }

  public static View getEmptyView(MyCouponActivity activity)
  {
    return activity.emptyView;
  }

  public static Dialog getProgressDialog(MyCouponActivity activity)
  {
    return activity.progressDialog;
  }
}
