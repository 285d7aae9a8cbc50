/*
 * Base screen for the app's pages. onCreate builds a header with a title bar and places
 * contentLayout inside the header's content view. It then picks one page view from the intent's
 * extras and adds it to fill contentLayout. The "ModulePage" extra is checked first, then
 * ActionItem type codes and named extras in a fixed order. Pages shown here hook into the
 * lifecycle through the public listener fields, which the matching callbacks call only when they
 * are set. Subclasses call super.onCreate first and then add their own views to contentLayout.
 * selectItem, setAnimating and animateStep together slide contentLayout in horizontally.
 */
package cn.zhui.client2880658;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.net.URLEncoder;

import cn.zhui.client2880658.component.LayoutRelative;
import cn.zhui.client2880658.view.ActionView;
import cn.zhui.client2880658.view.BaseMenuBar;
import cn.zhui.client2880658.view.CListFullView;
import cn.zhui.client2880658.view.CListGridImgTxtView;
import cn.zhui.client2880658.view.CListGridView;
import cn.zhui.client2880658.view.CListMapView;
import cn.zhui.client2880658.view.CListView;
import cn.zhui.client2880658.view.CShakeView;
import cn.zhui.client2880658.view.InnerWebView;
import cn.zhui.client2880658.view.MListView;
import cn.zhui.client2880658.view.WeShopAlbumView;
import cn.zhui.client2880658.view.WeShopAroundDetailView;
import cn.zhui.client2880658.view.WeShopAroundView;
import cn.zhui.client2880658.view.WeShopCartView;
import cn.zhui.client2880658.view.WeShopCommentListView;
import cn.zhui.client2880658.view.WeShopDetailPageView;
import cn.zhui.client2880658.view.WeShopShopHomeView;
import cn.zhui.client2880658.view.ContentShowView;
import cn.zhui.client2880658.view.ModulePageView;
import cn.zhui.client2880658.view.WeShopEvaluationView;
import cn.zhui.client2880658.view.WeShopFinishView;
import cn.zhui.client2880658.view.WeShopOrderCartView;
import cn.zhui.client2880658.view.WeShopOrderSubmitView;
import cn.zhui.client2880658.view.WeShopFriendDynamicView;
import cn.zhui.client2880658.view.WeShopLogisticView;
import cn.zhui.client2880658.view.WeShopMessageHistoryListView;
import cn.zhui.client2880658.view.WeShopMyOrderView;
import cn.zhui.client2880658.view.WeShopOrderDetailPage;
import cn.zhui.client2880658.view.PersonDetailPageView;
import cn.zhui.client2880658.view.WeShopPersonalCenterView;
import cn.zhui.client2880658.view.WeShopReceiverAddressAddView;
import cn.zhui.client2880658.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2880658.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2880658.view.WeShopSelectCityView;
import cn.zhui.client2880658.view.WeShopUserInfoView;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AlbumCover;
import unnamed.DetailPageData;
import unnamed.ActivityTouchListener;
import unnamed.ContentInfo;
import unnamed.ContentMenuHelper;
import unnamed.DynamicPage;
import unnamed.GridPage;
import unnamed.HeaderItemLayout;
import unnamed.HomePageResult;
import unnamed.ImageLoader;
import unnamed.IndexedActivityClickListener;
import unnamed.KeyActionListener;
import unnamed.MapDestroyListener;
import unnamed.MapSaveStateListener;
import unnamed.MessageHistory;
import unnamed.ModulePage;
import unnamed.OrderListResult;
import unnamed.PersonPage;
import unnamed.ProgressAsyncTask;
import unnamed.RefreshCallback;
import unnamed.ReceiverInfo;
import unnamed.ReloadAction;
import unnamed.ServerConfig;
import unnamed.ShopInfo;
import unnamed.UserInfoResult;

/**
 * Hosts the page that its extras carry under a title bar. Pages shown inline sit in contentLayout;
 * selecting one slides it in.
 */
public class BaseActivity extends Activity
{
  /**
   * One loader shared by every page in this activity, and by subclasses such as the album screen.
   */
  public final ImageLoader imageLoader = new ImageLoader();
  /**
   * Created in onCreate and holds every inline page; selectItem shows one of its children at a
   * time and scrolls it during the slide-in.
   */
  public LayoutRelative contentLayout;
  /**
   * The display width in pixels, read once in onCreate; used for image request sizes and as the
   * slide-in distance.
   */
  public int screenWidth;
  // What an image shows while it loads.
  public Bitmap defaultImage;
  // Set by the page shown here: refreshed when the activity returns, reloaded when a page it
  // opened for a result (60234) comes back.
  public RefreshCallback refreshCallback;
  public ReloadAction reloadAction;
  /**
   * Holds the title view and the content view into which contentLayout and the menu bar are
   * placed.
   */
  protected HeaderItemLayout header;
  // The options menu of the content shown here, if any; the menu key then opens it.
  public ContentMenuHelper contentMenu;
  // What the page shown here was opened for: the order of an order detail.
  public final LaunchParams launchParams = new LaunchParams();
  // The page shown here that handles the results of the screens it opened.
  public ActivityResultListener activityResultListener;
  // The map of the page shown here, kept and let go with the activity; the state it was saved with.
  public MapSaveStateListener saveStateListener;
  public MapDestroyListener destroyListener;
  public Bundle savedState;
  // The page shown here that acts on keys before the activity does.
  public KeyActionListener keyActionListener;
  /**
   * Null until showMenuBar adds a bar; once set, later calls add no second bar.
   */
  private BaseMenuBar menuBar;
  /**
   * While true, selectItem starts no new slide; it changes only through setAnimating.
   */
  private boolean animating;
  /**
   * Bound to the main looper, so work posted to it from other threads runs on the UI thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Kept so the page's map can restore itself from it; null on a fresh start.
    this.savedState = savedInstanceState;
    this.screenWidth = getResources().getDisplayMetrics().widthPixels;
    // Decoded once per activity and shared by every image load as its placeholder.
    this.defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
    this.header = new HeaderItemLayout(this, this);
    this.contentLayout = new LayoutRelative(this);
    // Touches on the content area go to ActivityTouchListener, which is built with this activity.
    this.contentLayout.setOnTouchListener(new ActivityTouchListener(this));
    ((ViewGroup)this.header.contentView).addView(this.contentLayout, MATCH_PARENT, MATCH_PARENT);
    // A screen opened on top of another ("isExtends") goes back from its title bar.
    if (getIntent().getBooleanExtra("isExtends", false))
      this.header.titleView.setOnClickListener(v -> finish());
    else
      this.header.titleView.setOnClickListener(new IndexedActivityClickListener(this, 0));
    // The header becomes the whole window, so contentLayout shows because it was added to the
    // header above.
    setContentView(this.header);
    ModulePage page = (ModulePage)getIntent().getSerializableExtra("ModulePage");
    ActionItem item = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    // An ActionItem passed here must have a non-null title, since equals is called on it; an empty
    // title leaves the current title as it is.
    if (item != null && !item.title.equals(""))
      setTitle(item.title);
    // Only the first matching branch runs. For example, an intent carrying both "ModulePage" and
    // an ActionItem of type 10 gets the ModulePageView. When nothing matches, contentLayout stays
    // empty for a subclass to fill.
    if (page != null)
    {
      ModulePageView view = new ModulePageView(this);
      this.contentLayout.addView(view, new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
      // The view is added to the layout before bind gives it the item and page.
      view.bind(this, item, page);
    }
    else if (item != null && item.type == 10)
    {
      this.contentLayout.addView(new ContentShowView(this, item), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 12)
    {
      PersonDetailPageView view = new PersonDetailPageView(this);
      this.contentLayout.addView(view, new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
      view.bind(this, item);
    }
    else if (getIntent().hasExtra("FriendDynamicList"))
    {
      WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
      this.contentLayout.addView(view, new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
      view.setData(this, (DynamicPage)getIntent().getSerializableExtra("FriendDynamicList"));
    }
    else if (getIntent().hasExtra("MessageHistory"))
    {
      this.contentLayout.addView(new WeShopMessageHistoryListView(this, item, (MessageHistory)getIntent().getSerializableExtra("MessageHistory")),
          new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (getIntent().hasExtra("OrderList"))
    {
      this.contentLayout.addView(new WeShopMyOrderView(this, (OrderListResult)getIntent().getSerializableExtra("OrderList")), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 233)
    {
      // The order id goes into launchParams rather than the constructor; it is set before the view
      // is created.
      this.launchParams.targetId = item.sourceId;
      this.contentLayout.addView(new WeShopOrderDetailPage(this), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 234)
    {
      this.contentLayout.addView(new WeShopLogisticView(this, item), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (getIntent().hasExtra("GoodsDetail"))
    {
      this.contentLayout.addView(new WeShopDetailPageView(this, item, (DetailPageData)getIntent().getSerializableExtra("GoodsDetail")),
          new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 292)
    {
      this.contentLayout.addView(new WeShopCommentListView(this, item), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 293)
    {
      this.contentLayout.addView(new WeShopShopHomeView(this), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 294)
    {
      this.contentLayout.addView(new WeShopCartView(this), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 200007)
    {
      // The album page gets its cover from "CoverInfo" and the already chosen pictures from
      // "SelectedPics".
      this.contentLayout.addView(new WeShopAlbumView(this, (AlbumCover)getIntent().getSerializableExtra("CoverInfo"), getIntent().getParcelableArrayListExtra("SelectedPics")),
          new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 230)
    {
      this.contentLayout.addView(new WeShopOrderSubmitView(this, item), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 270)
    {
      this.contentLayout.addView(new WeShopOrderCartView(this), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 200003)
    {
      // Missing extras default to false and 0.
      this.contentLayout.addView(new WeShopFinishView(this, getIntent().getBooleanExtra("buyok", false), getIntent().getLongExtra("toUID", 0)),
          new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (getIntent().getSerializableExtra("UserInfo") != null)
    {
      WeShopUserInfoView view = new WeShopUserInfoView(this);
      this.contentLayout.addView(view, new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
      view.bind(this, (UserInfoResult)getIntent().getSerializableExtra("UserInfo"), getIntent().getStringExtra("PlusParams"));
    }
    else if (getIntent().getSerializableExtra("HomePage") != null)
    {
      WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
      this.contentLayout.addView(view, new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
      view.bind(this, item, (HomePageResult)getIntent().getSerializableExtra("HomePage"));
    }
    else if (getIntent().getSerializableExtra("AroundShopDetail") != null)
    {
      WeShopAroundDetailView view = new WeShopAroundDetailView(this);
      this.contentLayout.addView(view, new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
      view.setShopDetail(this, (ShopInfo)getIntent().getSerializableExtra("AroundShopDetail"));
    }
    else if (item != null && item.type >= 21 && item.type <= 26)
    {
      // The range 21..26 maps to one view each: 21 full list, 22 grid, 23 image-and-text grid, 24
      // CListView, 25 MListView, and 26, the only value left, CShakeView.
      View list = item.type == 21 ? new CListFullView(this, item) : item.type == 22 ? new CListGridView(this, item)
          : item.type == 23 ? new CListGridImgTxtView(this, item) : item.type == 24 ? new CListView(this, item) : item.type == 25 ? new MListView(this, item)
          : new CShakeView(this, item);
      this.contentLayout.addView(list, new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 30)
    {
      InnerWebView web = new InnerWebView(this);
      this.contentLayout.addView(web, new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
      // Activity results are passed to the web view's onFilePicked; this is the only listener
      // onCreate sets itself.
      this.activityResultListener = web::onFilePicked;
      // A URL that begins with "http" (which also covers "https") is used as is. Any other URL is
      // appended to the server base; for example, "page/a" becomes the base URL followed by
      // "page/a".
      web.loadUrl(item.url.startsWith("http") ? item.url : ServerConfig.getBaseUrl(this, "") + item.url);
    }
    else if (item != null && item.type == 29)
    {
      this.contentLayout.addView(new ActionView(this, item), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 27)
    {
      this.contentLayout.addView(new CListMapView(this, item), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 280)
    {
      this.contentLayout.addView(new WeShopAroundView(this, item), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 200006)
    {
      this.contentLayout.addView(new WeShopReceiverAddressMgtView(this), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 200004)
    {
      this.contentLayout.addView(new WeShopReceiverAddressDetailView(this, (ReceiverInfo)getIntent().getSerializableExtra("ReceiverInfo")),
          new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 213)
    {
      this.contentLayout.addView(new WeShopReceiverAddressAddView(this), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 200005)
    {
      this.contentLayout.addView(new WeShopSelectCityView(this, getIntent().getExtras()), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
    else if (item != null && item.type == 235)
    {
      this.contentLayout.addView(new WeShopEvaluationView(this, item), new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }
  }

  @Override
  protected void onTitleChanged(CharSequence title, int color)
  {
    super.onTitleChanged(title, color);
    // Every setTitle call, from onCreate or from pages, passes through here, which keeps the
    // header text in step with the activity title.
    this.header.titleView.setText(title);
  }

  /** Shows title in the title bar; a tap on it then runs onClick, unless that is null. */
  public void setHeaderTitle(String title, View.OnClickListener onClick)
  {
    // The title is always set; the click handler is replaced only when one is given, so null keeps
    // the previous one.
    setTitle(title);
    if (onClick != null)
      this.header.titleView.setOnClickListener(onClick);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Runs on every resume, so currentContext follows whichever activity came to the front last.
    MyApplication.currentContext = this;
    // Runs on the first resume after onCreate too, not only on returns.
    if (this.refreshCallback != null)
      this.refreshCallback.onRefresh();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // The base state is saved first, then the map adds its own to the same bundle.
    if (this.saveStateListener != null)
      this.saveStateListener.onSaveState(outState);
  }

  @Override
  protected void onDestroy()
  {
    // The map is released before the activity's own teardown.
    if (this.destroyListener != null)
      this.destroyListener.onDestroy();
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 60234 is the one showOptionMenu uses, so returning from the option list reloads the
    // page.
    if (requestCode == 60234 && this.reloadAction != null)
      this.reloadAction.onReload();
    // The result listener gets every result, 60234 included, after any reload.
    if (this.activityResultListener != null)
      this.activityResultListener.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // The page only observes the key: its answer is ignored and default handling still runs.
    if (this.keyActionListener != null)
      this.keyActionListener.onKey(keyCode);
    return super.onKeyDown(keyCode, event);
  }

  /** The menu key opens the option menu. */
  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event)
  {
    // With a content menu set, the key goes to the default handling, which builds the menu through
    // onCreateOptionsMenu. Only the menu key with no content menu opens the option list instead.
    if (keyCode != KeyEvent.KEYCODE_MENU || this.contentMenu != null)
      return super.onKeyUp(keyCode, event);
    showOptionMenu();
    return true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    if (this.contentMenu == null)
      return super.onCreateOptionsMenu(menu);
    // The content menu fills the given menu, and returning true lets it show.
    this.contentMenu.updateMenu(menu);
    return true;
  }

  /** The menu's search: asks for a query, then lists the entries whose title holds it; an empty query opens nothing. */
  @Override
  public boolean onSearchRequested()
  {
    EditText query = new EditText(this);
    new AlertDialog.Builder(this).setTitle(R.string.menu_search).setView(query).setNegativeButton(R.string.button_cancel, null)
        .setPositiveButton(R.string.button_ok, (dialog, which) -> {
          // Trimmed, so a query of only spaces counts as empty and the dialog just closes.
          String text = query.getText().toString().trim();
          if (text.equals(""))
            return;
          ActionItem item = new ActionItem();
          // Type 24 is the code onCreate maps to CListView.
          item.type = 24;
          // For the query "shoes" the title reads the search label, a full-width colon, then
          // "shoes".
          item.title = getString(R.string.menu_search) + "：" + text;
          item.pageId = "search";
          // URL-encoded, so "red shoes" becomes "&Keyword=red+shoes".
          item.actionParam = "&Keyword=" + URLEncoder.encode(text);
          ActionHandler.handleAction(this, item, null);
        }).show();
    // Returns at once; the query is handled later, when OK is tapped.
    return true;
  }

  /** The title of the content shown here. */
  public void showContent(ContentInfo info)
  {
    if (info != null)
      setTitle(info.title);
  }

  /** The title of the grid page that loaded here, unless it gives none. */
  public void onPageLoaded(GridPage page)
  {
    // page.header must not be null; an empty or null title leaves the current one.
    applyExtra(page.header.title);
  }

  /** The title that a list's answer gives, unless it gives none. */
  public void applyExtra(String extra)
  {
    // Null and "" are both ignored, so a list answer without a title keeps the one the intent
    // gave.
    if (extra != null && !extra.equals(""))
      setTitle(extra);
  }

  /** The title of the person's page shown here. */
  public void applyLoadState(PersonPage page)
  {
    // A non-null page must carry non-null data.
    if (page != null)
      setTitle(page.data.title);
  }

  /** Opened for a result, so that a logout from the user centre closes the centre too. */
  private void showOptionMenu()
  {
    // "isFromUserInfo" is true only when this activity was opened with a "UserInfo" extra. The
    // result comes back under 60234 and triggers reloadAction in onActivityResult.
    startActivityForResult(new Intent(this, OptionListActivity.class).putExtra("isFromUserInfo", getIntent().hasExtra("UserInfo")), 60234);
  }

  /** Adds the slide menu bar over the content once a page with menu entries shows here. */
  public void showMenuBar(ModulePage page)
  {
    // Also adds nothing when the page has no menu entries; page.menuActions must not be null.
    if (this.menuBar != null || page.menuActions.isEmpty())
      return;
    // The bar's own menu action opens the same option list as the menu key.
    this.menuBar = new BaseMenuBar(this, page.menuActions, page.title, this::showOptionMenu);
    ((ViewGroup)this.header.contentView).addView(this.menuBar, WRAP_CONTENT, MATCH_PARENT);
  }

  public void onUserTouch()
  {
    // Any touch on the content marks the application as active again.
    MyApplication.setActive(MyApplication.instance, true);
  }

  public void resetTouchState()
  {
    // Clears the layout's scrolling flag after a gesture ends.
    LayoutRelative.setScrolling(this.contentLayout, false);
  }

  /** Shows the index-th inline page alone; with animate it slides in from the right. */
  public void selectItem(int index, boolean animate)
  {
    // Every other child is GONE, so it takes no space. An index outside 0..childCount-1 hides all
    // of them.
    for (int i = 0; i < this.contentLayout.getChildCount(); i++)
      this.contentLayout.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
    if (animate && !this.animating)
    {
      // Moves the content one screen width to the right, off screen, before the slide starts.
      this.contentLayout.scrollTo(-this.screenWidth, 0);
      // The task gets the full width and an eighth of it; for example, 1080 and 135 on a screen
      // 1080 pixels wide.
      new ProgressAsyncTask(this).execute(new Integer[] { this.screenWidth, this.screenWidth / 8 });
    }
  }

  /** The main thread's handler, for the work threads of the screens built on this one. */
  public static Handler getHandler(BaseActivity activity)
  {
    // Lets helpers built with the activity post work back to the main thread.
    return activity.handler;
  }

  public static final class LaunchParams
  {
    /**
     * Null unless the page was opened for type 233.
     */
    public String targetId;
  }

  public static void setAnimating(BaseActivity activity, boolean animating)
  {
    // Lets the slide task mark when a slide starts and ends, which selectItem checks.
    activity.animating = animating;
  }

  public static void animateStep(BaseActivity activity, int distance)
  {
    // A positive distance moves the content left, back toward its resting place from -screenWidth.
    activity.contentLayout.scrollBy(distance, 0);
  }
}
