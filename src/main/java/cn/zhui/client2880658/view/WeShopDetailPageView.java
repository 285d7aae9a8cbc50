/*
 * Builds a goods page from DetailPageData that is already loaded: a row of three tab buttons over
 * a FrameLayout that stacks three sections, of which setTab shows one. The goods section holds the
 * gallery, the price, the action buttons, the cart count, and a purchase panel of spec rows,
 * quantity picker and running total. The detail section starts empty, and showComments fills the
 * comments section. Listeners and tasks in other classes drive all three through the static
 * accessors. The constructor also sets a DetailPageLoader as the activity's refresh callback and
 * starts a daemon thread that moves the gallery.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.component.MyBorderTextView;
import cn.zhui.client2880658.component.MyRange;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.AlbumItemClickListener;
import unnamed.AutoScrollRunnable;
import unnamed.CollectCheckRunnable;
import unnamed.CollectPresenter;
import unnamed.CommentListAdapter;
import unnamed.ContactSellerClickListener;
import unnamed.DetailCommentLoadTask;
import unnamed.DetailExpandClickListener;
import unnamed.DetailInfoLoadTask;
import unnamed.DetailPageData;
import unnamed.DetailPageLoader;
import unnamed.DetailTabClickListener;
import unnamed.DismissDialogListener;
import unnamed.DisplayUtil;
import unnamed.ExpandPanelClickListener;
import unnamed.ExpandToggleListener;
import unnamed.FilterPendingClickListener;
import unnamed.ImageGridAdapter;
import unnamed.GoodsPictureAdapter;
import unnamed.LoadingDialog;
import unnamed.GoodsShareClickListener;
import unnamed.SkuSelectClickListener;
import unnamed.SpecSelectClickListener;
import unnamed.TabOneClickListener;
import unnamed.TabTwoClickListener;

/**
 * A goods detail page in three tabs: the goods (gallery, specs and SKUs in the purchase panel,
 * quantity and total, cart, buy now, collect, share, contact, pending orders), its detail content,
 * and its buyers' photos and comments.
 */
public final class WeShopDetailPageView extends LinearLayout
{
  private final BaseActivity activity;
  private final ActionItem actionItem;
  private final DetailPageData data;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Dialog progressDialog;
  /**
   * Filled in the constructor in the same order as the tab buttons.
   */
  private final View[] tabs = new View[3];
  private final PictureGallery gallery;
  private final LinearLayout expandPanel;
  private final TextView arrowView;
  /**
   * One view per first spec, in the order of data.skuInfo.firstSpecs; firstSelection indexes into
   * this order.
   */
  private final MyBorderTextView[] firstSpecViews;
  private final MyBorderTextView[] secondSpecViews;
  private final TextView skuHintView;
  private final TextView totalPriceView;
  private final MyRange numberPicker;
  private final TextView cartCountView;
  private final TextView statusText;
  private final FrameLayout detailContainer;
  private final ListView commentListView;
  private final View emptyLayout;
  private final TextView emptyText;
  private final EditText commentEdit;
  private CommentListAdapter commentAdapter;
  private DetailInfoLoadTask detailLoadTask;
  private DetailCommentLoadTask commentLoadTask;
  private boolean userScrolled;
  private boolean scrollingBack;
  /**
   * Starts true, with the purchase panel built INVISIBLE.
   */
  private boolean collapsed = true;
  private boolean animating;
  /**
   * Both selections start at -1; updateSecondSpecEnabled needs firstSelection at 0 or above.
   */
  private int firstSelection = -1;
  private int secondSelection = -1;
  /**
   * Stays -1 until setSelectedSkuId stores a chosen SKU.
   */
  private long selectedSkuId = -1L;
  /**
   * The price of one unit, parsed first from the goods price and changed later by setUnitPrice;
   * showTotal multiplies it by the quantity.
   */
  private double unitPrice;
  private String replyPrefix;
  private long replyParentId;
  private long replyCommentId;

  public WeShopDetailPageView(BaseActivity activity, ActionItem item, DetailPageData data)
  {
    super(activity);
    this.activity = activity;
    this.actionItem = item;
    this.data = data;
    setOrientation(VERTICAL);
    activity.setTitle(data.goods.title);
    this.progressDialog = LoadingDialog.create(activity);
    LinearLayout tabBar = new LinearLayout(activity);
    // Weight 1 makes the three tab buttons share the bar's width equally.
    addButton(tabBar, R.string.tab_goods, 1).setOnClickListener(new DetailTabClickListener(this));
    addButton(tabBar, R.string.tab_detail, 1).setOnClickListener(new TabOneClickListener(this));
    addButton(tabBar, R.string.tab_comments, 1).setOnClickListener(new TabTwoClickListener(this));
    addView(tabBar, MATCH_PARENT, WRAP_CONTENT);
    FrameLayout sections = new FrameLayout(activity);
    addView(sections, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));

    // The goods.
    ScrollView goodsScroll = new ScrollView(activity);
    LinearLayout goods = new LinearLayout(activity);
    goods.setOrientation(VERTICAL);
    this.gallery = new PictureGallery(activity);
    // One gallery entry per picture of the goods, through a GoodsPictureAdapter over this view.
    this.gallery.setAdapter(new GoodsPictureAdapter(this, data.goods.pictures));
    this.gallery.setOnItemClickListener(new AlbumItemClickListener(this));
    // The height follows the screen width at 739/1000 with integer division; for example, a width
    // of 1080 pixels gives 798.
    goods.addView(this.gallery, MATCH_PARENT, activity.screenWidth * 739 / 1000);
    TextView title = new TextView(activity);
    title.setText(data.goods.title);
    title.setTextSize(18);
    goods.addView(title);
    TextView price = new TextView(activity);
    // The price value must parse as a number; for example, "12.5" shows as the symbol followed by
    // 12.50.
    price.setText(data.skuInfo.priceInfo.symbol + String.format("%.2f", Double.parseDouble(data.skuInfo.priceInfo.value)));
    price.setTextColor(0xFFC62828);
    goods.addView(price);
    LinearLayout actions = new LinearLayout(activity);
    // The label shows the collected flag as it was at build time.
    this.statusText = addButton(actions, data.collectInfo.collected ? R.string.collect_click_remove : R.string.collect_click_add, 1);
    // The flag is read at each tap: goods already collected start a CollectPresenter, otherwise a
    // CollectCheckRunnable, each on a new thread.
    this.statusText.setOnClickListener(v -> new Thread(this.data.collectInfo.collected ? new CollectPresenter(this) : new CollectCheckRunnable(this)).start());
    addButton(actions, R.string.title_share, 1).setOnClickListener(new GoodsShareClickListener(this));
    addButton(actions, R.string.button_contact_seller, 1).setOnClickListener(new ContactSellerClickListener(this));
    addButton(actions, R.string.button_pending_orders, 1).setOnClickListener(new FilterPendingClickListener(this));
    goods.addView(actions, MATCH_PARENT, WRAP_CONTENT);
    LinearLayout cart = new LinearLayout(activity);
    addButton(cart, R.string.title_cart, 1).setOnClickListener(v -> {
      ActionItem mini = new ActionItem();
      // The cart opens as an action of type 294, handed to ActionHandler and titled like the
      // button.
      mini.type = 294;
      mini.title = activity.getString(R.string.title_cart);
      ActionHandler.handleAction(activity, mini, null);
    });
    this.cartCountView = new TextView(activity);
    this.cartCountView.setTextColor(Color.WHITE);
    this.cartCountView.setBackgroundColor(0xFFC62828);
    // The padding is in raw pixels, as are the arrow's padding and the spec margins.
    this.cartCountView.setPadding(12, 4, 12, 4);
    // Hidden, and taking no space, until other code shows a count.
    this.cartCountView.setVisibility(GONE);
    cart.addView(this.cartCountView);
    goods.addView(cart, MATCH_PARENT, WRAP_CONTENT);
    this.arrowView = new TextView(activity);
    this.arrowView.setText("▲");
    this.arrowView.setPadding(24, 8, 24, 8);
    this.arrowView.setOnClickListener(new ExpandToggleListener(this));
    goods.addView(this.arrowView);
    this.expandPanel = new LinearLayout(activity);
    this.expandPanel.setOrientation(VERTICAL);
    // INVISIBLE rather than GONE, so the panel keeps its space in the column while hidden.
    this.expandPanel.setVisibility(INVISIBLE);
    // specRow adds each row to expandPanel, so the panel must exist first; these rows land above
    // the hint, the picker and the total that are added next.
    this.firstSpecViews = specRow(data.skuInfo.firstSpecs, new SpecSelectClickListener(this));
    this.secondSpecViews = specRow(data.skuInfo.secondSpecs, new SkuSelectClickListener(this));
    this.skuHintView = new TextView(activity);
    this.expandPanel.addView(this.skuHintView);
    // The quantity runs from 1 to 99999, and every change recomputes the total.
    this.numberPicker = new MyRange(activity, 1, 99999);
    this.numberPicker.setOnChange(this::showTotal);
    this.expandPanel.addView(this.numberPicker, MATCH_PARENT, WRAP_CONTENT);
    this.totalPriceView = new TextView(activity);
    this.totalPriceView.setTextColor(0xFFC62828);
    this.expandPanel.addView(this.totalPriceView);
    goods.addView(this.expandPanel, MATCH_PARENT, WRAP_CONTENT);
    LinearLayout buy = new LinearLayout(activity);
    // Add to cart and buy now each get their own listener class over this view.
    addButton(buy, R.string.button_add_cart, 1).setOnClickListener(new ExpandPanelClickListener(this));
    addButton(buy, R.string.button_buy_now, 1).setOnClickListener(new DetailExpandClickListener(this));
    goods.addView(buy, MATCH_PARENT, WRAP_CONTENT);
    goodsScroll.addView(goods, MATCH_PARENT, WRAP_CONTENT);
    // Parsed only after the picker and the total view exist, since showTotal reads both and would
    // throw on a null one.
    this.unitPrice = Double.parseDouble(data.skuInfo.priceInfo.value);
    showTotal();
    this.tabs[0] = goodsScroll;

    // The detail content.
    this.detailContainer = new FrameLayout(activity);
    // Starts empty; other code fills it through getDetailContainer.
    this.tabs[1] = this.detailContainer;

    // Buyers' photos and comments.
    LinearLayout comments = new LinearLayout(activity);
    comments.setOrientation(VERTICAL);
    // The adapter only makes the photo views: each is built once, with no recycled view, and laid
    // in a plain row, one view per photo.
    ImageGridAdapter photos = new ImageGridAdapter(this, data.photos);
    LinearLayout photoRow = new LinearLayout(activity);
    for (int i = 0; i < photos.getCount(); i++)
      photoRow.addView(photos.getView(i, null, photoRow));
    comments.addView(photoRow, MATCH_PARENT, WRAP_CONTENT);
    LinearLayout editRow = new LinearLayout(activity);
    this.commentEdit = new EditText(activity);
    this.commentEdit.setHint(R.string.hint_comment);
    editRow.addView(this.commentEdit, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    // Weight 0 makes addButton size this button to its text, so the edit box takes the rest of the
    // row.
    addButton(editRow, R.string.button_all_comments, 0).setOnClickListener(v -> ActionHandler.handleAction(activity, this.data.commentAction, null));
    comments.addView(editRow, MATCH_PARENT, WRAP_CONTENT);
    this.commentListView = new ListView(activity);
    comments.addView(this.commentListView, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    LinearLayout empty = new LinearLayout(activity);
    this.emptyText = new TextView(activity);
    empty.addView(this.emptyText);
    // Hidden until showComments finds an empty list.
    empty.setVisibility(GONE);
    this.emptyLayout = empty;
    comments.addView(empty, MATCH_PARENT, WRAP_CONTENT);
    this.tabs[2] = comments;
    // The sections overlap in the FrameLayout, so setTab has to hide all but one.
    for (View tab : this.tabs)
      sections.addView(tab, MATCH_PARENT, MATCH_PARENT);
    setTab(0);
    // Replaces the activity's refresh callback with a loader over this view and the same data.
    activity.refreshCallback = new DetailPageLoader(this, data);
    Thread scroll = new Thread(new AutoScrollRunnable(this));
    // Marked daemon so it does not keep the Java runtime alive on its own.
    scroll.setDaemon(true);
    scroll.start();
  }

  /**
   * A positive weight gives the button width 0 plus that share of the row's spare width; weight 0
   * sizes the button to its text.
   */
  private Button addButton(LinearLayout row, int text, float weight)
  {
    Button button = new Button(this.activity);
    button.setText(text);
    row.addView(button, new LinearLayout.LayoutParams(weight > 0 ? 0 : WRAP_CONTENT, WRAP_CONTENT, weight));
    return button;
  }

  /**
   * Builds one bordered text per spec, all sharing the listener, in a new row appended to
   * expandPanel; index i of the array matches index i of specs. Each element must be a String, or
   * the cast throws.
   */
  private MyBorderTextView[] specRow(java.util.List specs, View.OnClickListener listener)
  {
    MyBorderTextView[] views = new MyBorderTextView[specs.size()];
    LinearLayout row = new LinearLayout(this.activity);
    for (int i = 0; i < views.length; i++)
    {
      views[i] = new MyBorderTextView(this.activity);
      views[i].setText((String)specs.get(i));
      views[i].setOnClickListener(listener);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
      // 8 pixels on each side between the choices.
      params.setMargins(8, 8, 8, 8);
      row.addView(views[i], params);
    }
    this.expandPanel.addView(row);
    return views;
  }

  private void showTotal()
  {
    // For example, a unit price of 12.5 and a quantity of 3 give the symbol followed by 37.50.
    this.totalPriceView.setText(this.data.skuInfo.priceInfo.symbol + String.format("%.2f", this.unitPrice * this.numberPicker.getValue()));
  }

  /** Shows tab 0 (the goods), 1 (the detail content) or 2 (the comments). */
  public void setTab(int tab)
  {
    // A tab outside 0 to 2 hides all three.
    for (int i = 0; i < this.tabs.length; i++)
      this.tabs[i].setVisibility(i == tab ? VISIBLE : GONE);
  }

  /** The comments the detail page loaded, or the empty text when there are none. */
  public static void showComments(WeShopDetailPageView view, ArrayList comments)
  {
    // Each call builds a fresh adapter that replaces the old one.
    view.commentAdapter = new CommentListAdapter(view, comments);
    view.commentListView.setAdapter(view.commentAdapter);
    view.emptyLayout.setVisibility(comments.isEmpty() ? VISIBLE : GONE);
    // The text is set even when the layout stays hidden.
    view.emptyText.setText(R.string.detail_empty_comment);
  }

  /** The picture gallery; the auto-scroll thread moves it through the main thread. */
  public static final class PictureGallery extends Gallery
  {
    PictureGallery(Context context)
    {
      super(context);
    }

    public void scrollToPrevious()
    {
      // Posting puts the change on the UI thread. The index stops at 0, so nothing moves at the
      // first picture.
      post(() -> setSelection(Math.max(0, getSelectedItemPosition() - 1), true));
    }

    public void scrollToNext()
    {
      // Stops at the last picture; for example, with 5 pictures and the fifth (position 4)
      // selected, the selection stays at 4.
      post(() -> setSelection(Math.min(getCount() - 1, getSelectedItemPosition() + 1), true));
    }
  }

  public static BaseActivity getActivity(WeShopDetailPageView view)
  {
    return view.activity;
  }

  public static Handler getHandler(WeShopDetailPageView view)
  {
    // A main-looper handler that tasks on other threads can use to post UI work.
    return view.handler;
  }

  public static Dialog getProgressDialog(WeShopDetailPageView view)
  {
    return view.progressDialog;
  }

  public static long getItemId(WeShopDetailPageView view)
  {
    // Taken from the page data, not from the selected SKU.
    return view.data.itemId;
  }

  public static long getSkuId(WeShopDetailPageView view)
  {
    return view.selectedSkuId;
  }

  public static void setSelectedSkuId(WeShopDetailPageView view, long id)
  {
    view.selectedSkuId = id;
  }

  public static MyRange getNumberPicker(WeShopDetailPageView view)
  {
    return view.numberPicker;
  }

  public static TextView getCartCountView(WeShopDetailPageView view)
  {
    return view.cartCountView;
  }

  public static ActionItem getActionItem(WeShopDetailPageView view)
  {
    return view.actionItem;
  }

  public static DetailPageData getModulePage(WeShopDetailPageView view)
  {
    // Returns the same object as getPageData.
    return view.data;
  }

  public static DetailPageData getPageData(WeShopDetailPageView view)
  {
    return view.data;
  }

  public static PictureGallery getGallery(WeShopDetailPageView view)
  {
    return view.gallery;
  }

  public static void setUserScrolled(WeShopDetailPageView view, boolean scrolled)
  {
    view.userScrolled = scrolled;
  }

  public static boolean isScrollingBack(WeShopDetailPageView view)
  {
    return view.scrollingBack;
  }

  public static void setScrollingBack(WeShopDetailPageView view, boolean back)
  {
    view.scrollingBack = back;
  }

  public static boolean isCollapsed(WeShopDetailPageView view)
  {
    return view.collapsed;
  }

  public static void setCollapsed(WeShopDetailPageView view, boolean collapsed)
  {
    view.collapsed = collapsed;
  }

  public static boolean isAnimating(WeShopDetailPageView view)
  {
    return view.animating;
  }

  public static void setAnimating(WeShopDetailPageView view, boolean animating)
  {
    view.animating = animating;
  }

  public static View getExpandPanel(WeShopDetailPageView view)
  {
    return view.expandPanel;
  }

  public static View getArrowView(WeShopDetailPageView view)
  {
    return view.arrowView;
  }

  /** Slides the purchase panel by offset pixels. */
  public static void scrollPanel(WeShopDetailPageView view, int offset)
  {
    // Offsets add up: a translation of -200 plus an offset of 50 gives -150.
    view.expandPanel.setTranslationY(view.expandPanel.getTranslationY() + offset);
  }

  public static MyBorderTextView[] getFirstSpecViews(WeShopDetailPageView view)
  {
    return view.firstSpecViews;
  }

  public static MyBorderTextView[] getSecondSpecViews(WeShopDetailPageView view)
  {
    return view.secondSpecViews;
  }

  public static int getFirstSelection(WeShopDetailPageView view)
  {
    return view.firstSelection;
  }

  public static void setFirstSelection(WeShopDetailPageView view, int selection)
  {
    view.firstSelection = selection;
  }

  public static int getSecondSelection(WeShopDetailPageView view)
  {
    return view.secondSelection;
  }

  public static void setSecondSelection(WeShopDetailPageView view, int selection)
  {
    view.secondSelection = selection;
  }

  /** Only the second specs sold with the chosen first spec can be chosen. */
  public static void updateSecondSpecEnabled(WeShopDetailPageView view)
  {
    // SKUs sit in one flat array with a row of secondSpecs.size() entries per first spec; for
    // example, 3 second specs, a first selection of 1 and i of 2 read entry 5. A null entry
    // disables that choice. firstSelection must be 0 or above, since the initial -1 gives a
    // negative index.
    int seconds = view.data.skuInfo.secondSpecs.size();
    // secondSpecViews was built from the same list, with one view per second spec, so i stays
    // within the row.
    for (int i = 0; i < view.secondSpecViews.length; i++)
      view.secondSpecViews[i].setEnabled(view.data.skuInfo.skus[view.firstSelection * seconds + i] != null);
  }

  public static TextView getSkuHintView(WeShopDetailPageView view)
  {
    return view.skuHintView;
  }

  public static TextView getTotalPriceView(WeShopDetailPageView view)
  {
    return view.totalPriceView;
  }

  public static double getUnitPrice(WeShopDetailPageView view)
  {
    return view.unitPrice;
  }

  public static void setUnitPrice(WeShopDetailPageView view, double price)
  {
    view.unitPrice = price;
  }

  public static TextView getStatusText(WeShopDetailPageView view)
  {
    return view.statusText;
  }

  public static FrameLayout getDetailContainer(WeShopDetailPageView view)
  {
    return view.detailContainer;
  }

  public static DetailInfoLoadTask getDetailLoadTask(WeShopDetailPageView view)
  {
    return view.detailLoadTask;
  }

  public static void setDetailLoadTask(WeShopDetailPageView view, DetailInfoLoadTask task)
  {
    view.detailLoadTask = task;
  }

  public static DetailCommentLoadTask getCommentLoadTask(WeShopDetailPageView view)
  {
    return view.commentLoadTask;
  }

  public static void setCommentLoadTask(WeShopDetailPageView view, DetailCommentLoadTask task)
  {
    view.commentLoadTask = task;
    // Also links the task back to this page, so the task passed in must not be null.
    task.page = view;
  }

  public static ListView getCommentListView(WeShopDetailPageView view)
  {
    return view.commentListView;
  }

  public static CommentListAdapter getCommentAdapter(WeShopDetailPageView view)
  {
    return view.commentAdapter;
  }

  public static View getCommentContent(WeShopDetailPageView view)
  {
    // Returns the same list view as getCommentListView.
    return view.commentListView;
  }

  public static View getEmptyLayout(WeShopDetailPageView view)
  {
    return view.emptyLayout;
  }

  public static TextView getEmptyText(WeShopDetailPageView view)
  {
    return view.emptyText;
  }

  public static EditText getCommentEdit(WeShopDetailPageView view)
  {
    return view.commentEdit;
  }

  public static String getReplyPrefix(WeShopDetailPageView view)
  {
    return view.replyPrefix;
  }

  public static void setReplyPrefix(WeShopDetailPageView view, String prefix)
  {
    view.replyPrefix = prefix;
  }

  public static void setReplyParentId(WeShopDetailPageView view, long id)
  {
    view.replyParentId = id;
  }

  public static void setReplyCommentId(WeShopDetailPageView view, long id)
  {
    view.replyCommentId = id;
  }

  public static void showMessage(WeShopDetailPageView view, Context context, String message)
  {
    // The OK button carries a DismissDialogListener over this view.
    new AlertDialog.Builder(context).setTitle(R.string.label_message_dialog).setMessage(message)
        .setPositiveButton(R.string.button_ok, new DismissDialogListener(view)).show();
  }
}
