/*
 * Builds a scrolling detail page for one nearby shop, then posts an AroundDetailRefresher to the
 * main thread once every widget exists. The constructor creates nothing. setShopDetail builds each
 * child and stores the activity and the shop, so every static getter returns null until it has
 * run. Listeners and the refresher live in other classes and reach the private widgets and the
 * shop through those static getters.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.webkit.WebView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.AlertWebChromeClient;
import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailRefresher;
import unnamed.AroundDetailWebViewClient;
import unnamed.DialClickListener;
import unnamed.DisplayUtil;
import unnamed.ShopInfo;

/** A shop nearby: its picture, name, discount, hours, address, description, phone to dial, and its page. */
public final class WeShopAroundDetailView extends ScrollView
{
  /**
   * Bound to the main looper, so work posted here runs on the UI thread whatever thread posts it.
   */
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  private BaseActivity activity;
  private ShopInfo shopInfo;
  private ImageView imageView;
  private TextView nameView;
  private TextView subtitleView;
  private TextView discountView;
  private TextView hoursView;
  private TextView addressView;
  private TextView descriptionView;
  private TextView phoneView;
  private WebView webView;

  public WeShopAroundDetailView(Context context)
  {
    super(context);
  }

  /**
   * Call this once: a ScrollView takes only one direct child, and each call adds a new vertical
   * layout as that child.
   */
  public void setShopDetail(BaseActivity activity, ShopInfo shopInfo)
  {
    // The activity must be stored before any text() call, since text() builds its TextView from
    // this field.
    this.activity = activity;
    this.shopInfo = shopInfo;
    int padding = DisplayUtil.dipToPx(activity, 12);
    LinearLayout rows = new LinearLayout(activity);
    rows.setOrientation(LinearLayout.VERTICAL);
    rows.setPadding(padding, padding, padding, padding);
    this.imageView = new ImageView(activity);
    // The activity's default bitmap shows until other code sets a picture. The view is fixed at 70
    // by 70 dip.
    this.imageView.setImageBitmap(activity.defaultImage);
    rows.addView(this.imageView, DisplayUtil.dipToPx(activity, 70), DisplayUtil.dipToPx(activity, 70));
    // The default horizontal orientation puts the name and the discount side by side on one row.
    LinearLayout title = new LinearLayout(activity);
    this.nameView = text(title, 18);
    this.discountView = text(title, 14);
    this.discountView.setTextColor(Color.WHITE);
    rows.addView(title);
    this.subtitleView = text(rows, 14);
    this.hoursView = text(rows, 14);
    this.addressView = text(rows, 14);
    this.descriptionView = text(rows, 14);
    LinearLayout phone = new LinearLayout(activity);
    this.phoneView = text(phone, 16);
    // The number and the button each get their own DialClickListener over the same shop.
    this.phoneView.setOnClickListener(new DialClickListener(this, shopInfo));
    Button dial = new Button(activity);
    dial.setText(R.string.button_dial);
    dial.setOnClickListener(new DialClickListener(this, shopInfo));
    phone.addView(dial);
    rows.addView(phone);
    this.webView = new WebView(activity);
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.setWebViewClient(new AroundDetailWebViewClient(this));
    this.webView.setWebChromeClient(new AlertWebChromeClient(this, null));
    this.webView.setDownloadListener(new AroundDetailDownloadListener(this));
    // The page gets a fixed 300 dip height inside the scrolling column, while the column's other
    // rows wrap their content.
    rows.addView(this.webView, MATCH_PARENT, DisplayUtil.dipToPx(activity, 300));
    addView(rows, MATCH_PARENT, WRAP_CONTENT);
    // Posted rather than run directly, so the refresher starts after this method returns, with the
    // whole tree in place.
    this.uiHandler.post(new AroundDetailRefresher(this));
  }

  /**
   * Adds a TextView of the given size in sp to the end of parent and returns it for the caller to
   * keep.
   */
  private TextView text(LinearLayout parent, int size)
  {
    TextView text = new TextView(this.activity);
    text.setTextSize(size);
    parent.addView(text);
    return text;
  }

  public static BaseActivity getActivity(WeShopAroundDetailView view)
  {
    return view.activity;
  }

  public static BaseActivity getHostActivity(WeShopAroundDetailView view)
  {
    return view.activity;
  }

  public static ShopInfo getShopInfo(WeShopAroundDetailView view)
  {
    return view.shopInfo;
  }

  public static TextView getNameView(WeShopAroundDetailView view)
  {
    return view.nameView;
  }

  public static TextView getHoursView(WeShopAroundDetailView view)
  {
    return view.hoursView;
  }

  public static TextView getAddressView(WeShopAroundDetailView view)
  {
    return view.addressView;
  }

  public static TextView getDescriptionView(WeShopAroundDetailView view)
  {
    return view.descriptionView;
  }

  public static TextView getPhoneView(WeShopAroundDetailView view)
  {
    return view.phoneView;
  }

  public static TextView getSubtitleView(WeShopAroundDetailView view)
  {
    return view.subtitleView;
  }

  public static TextView getDiscountView(WeShopAroundDetailView view)
  {
    return view.discountView;
  }

  /**
   * Returns the shop's image view, which starts with the activity's default bitmap.
   */
  public static ImageView getDefaultImage(WeShopAroundDetailView view)
  {
    return view.imageView;
  }

  public static WebView getWebView(WeShopAroundDetailView view)
  {
    return view.webView;
  }

  public static Handler getUiHandler(WeShopAroundDetailView view)
  {
    return view.uiHandler;
  }
}
