/*
 * Lists nearby shops under a bar that holds a city button and a search box, loading them off the
 * main thread. The constructor starts two threads at once: the shared load task, which reports
 * back through onShopsLoaded, and loadCities, which fills the city list. Both hand their results
 * to the main thread through uiHandler, so the lists change only there. Listeners and tasks in
 * other classes read and set the paging, keyword, city and loading state through the static
 * accessors.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AroundCategoryItemClickListener;
import unnamed.AroundScrollListener;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopList;
import unnamed.AroundShopsLoadTask;
import unnamed.AroundShopsUpdateTask;
import unnamed.CategoryAdapter;
import unnamed.CityItem;
import unnamed.CityListResult;
import unnamed.AroundDialogDismissListener;
import unnamed.DisplayUtil;
import unnamed.ScrollStateListener;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;

/**
 * The shops nearby, 10 a page, more as the list scrolls to its end; a keyword or a city from the
 * city button's popup filters them. A tap on a shop opens its detail.
 */
public final class WeShopAroundView extends LinearLayout
{
  // The popup of the cities; one shows at a time.
  private static PopupWindow cityPopup;
  /**
   * Looked up once in the constructor from the activity's system services.
   */
  public final InputMethodManager inputMethodManager;
  private final BaseActivity activity;
  private final ActionItem actionItem;
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  /**
   * A single instance, handed out by getLoadTask; the constructor runs it on a new thread for the
   * first page.
   */
  private final Runnable loadTask = new AroundShopsLoadTask(this);
  private final ArrayList shops = new ArrayList();
  /**
   * Changed only on the main thread by the addAll that loadCities posts. It stays empty until the
   * fetch succeeds, and stays empty if the fetch fails.
   */
  private final ArrayList cities = new ArrayList();
  private final TextView cityButton;
  private final EditText searchInput;
  private final ImageView searchIcon;
  private final ListView shopListView;
  private final ScrollStateListener scrollListener;
  private AroundShopAdapter shopAdapter;
  private AroundShopList result;
  private CityItem selectedCity;
  private String keyword = "";
  /**
   * Pages count from 1. nextPage advances the index and setPageIndex sets it.
   */
  private int pageIndex = 1;
  private int pageCount;
  /**
   * Starts at -1, below any list position; setLastFirstVisibleItem stores later values.
   */
  private int lastFirstVisibleItem = -1;
  private boolean loading;
  private boolean refreshing;

  public WeShopAroundView(BaseActivity activity, ActionItem actionItem)
  {
    super(activity);
    this.activity = activity;
    this.actionItem = actionItem;
    setOrientation(VERTICAL);
    this.inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    int padding = DisplayUtil.dipToPx(activity, 8);
    LinearLayout bar = new LinearLayout(activity);
    bar.setPadding(padding, padding, padding, padding);
    this.cityButton = new TextView(activity);
    this.cityButton.setText(R.string.weshop_around_all_cities);
    this.cityButton.setPadding(padding, padding, padding, padding);
    // Each tap builds a new popup from whatever cities have arrived so far.
    this.cityButton.setOnClickListener(v -> showCities());
    bar.addView(this.cityButton);
    this.searchIcon = new ImageView(activity);
    this.searchIcon.setImageResource(android.R.drawable.ic_menu_search);
    bar.addView(this.searchIcon);
    this.searchInput = new EditText(activity);
    this.searchInput.setSingleLine(true);
    this.searchInput.setHint(R.string.weshop_around_search_hint);
    // The cursor starts hidden. The box's click, editor-action and text listeners are attached
    // next.
    this.searchInput.setCursorVisible(false);
    this.searchInput.setOnClickListener(new SearchBoxClickListener(this));
    this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
    // Width 0 with weight 1 gives the search box whatever width the city button and the icon leave
    // in the bar.
    bar.addView(this.searchInput, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    addView(bar, MATCH_PARENT, WRAP_CONTENT);
    this.shopListView = new ListView(activity);
    // The scroll listener is wrapped and kept in a field so other code can reach it through
    // getScrollListener.
    this.scrollListener = new ScrollStateListener(new AroundScrollListener(this));
    this.shopListView.setOnScrollListener(this.scrollListener);
    this.shopListView.setOnItemClickListener(new AroundShopItemClickListener(this));
    addView(this.shopListView, MATCH_PARENT, MATCH_PARENT);
    // Shops and cities load in parallel and neither waits for the other, so either may arrive
    // first.
    new Thread(this.loadTask).start();
    new Thread(this::loadCities).start();
  }

  /**
   * Runs on a background thread that the constructor starts. The list itself changes only in the
   * posted addAll on the main thread.
   */
  private void loadCities()
  {
    try
    {
      CityListResult cities = ApiClient.fetchAroundCities(this.activity);
      // A result whose status is not a success adds nothing, and so does any exception, which is
      // only printed.
      if (cities.status.success)
        this.uiHandler.post(() -> this.cities.addAll(cities.cities));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Replaces the static popup with a new one on each call, so a tap before the cities load opens
   * an empty list.
   */
  private void showCities()
  {
    ListView list = new ListView(this.activity);
    list.setAdapter(new CategoryAdapter(this, this.activity, this.cities));
    list.setOnItemClickListener(new AroundCategoryItemClickListener(this));
    // The popup is 160 dip wide. The -2 is the WRAP_CONTENT value for its height, and true makes
    // it focusable.
    cityPopup = new PopupWindow(list, DisplayUtil.dipToPx(this.activity, 160), -2, true);
    cityPopup.showAsDropDown(this.cityButton);
  }

  /** Runs on the loading thread: the list takes the page on the UI thread. */
  public static void onShopsLoaded(WeShopAroundView view)
  {
    view.uiHandler.post(new AroundShopsUpdateTask(view));
  }

  public static void showMessage(WeShopAroundView view, BaseActivity activity, String message)
  {
    // The OK button carries an AroundDialogDismissListener, which gets the view.
    new AlertDialog.Builder(activity).setTitle(R.string.alert_dlg_title).setMessage(message).setPositiveButton(R.string.button_ok, new AroundDialogDismissListener(view))
        .show();
  }

  public static void nextPage(WeShopAroundView view)
  {
    // Only advances the index, for example from 1 to 2; it fetches nothing.
    view.pageIndex++;
  }

  public static void setRefreshing(WeShopAroundView view, boolean refreshing)
  {
    view.refreshing = refreshing;
  }

  /**
   * Returns the popup that showCities built most recently on any instance, or null before the
   * first tap.
   */
  public static PopupWindow getCityPopup()
  {
    return cityPopup;
  }

  public static ActionItem getActionItem(WeShopAroundView view)
  {
    return view.actionItem;
  }

  public static ArrayList getCities(WeShopAroundView view)
  {
    return view.cities;
  }

  public static TextView getCityButton(WeShopAroundView view)
  {
    return view.cityButton;
  }

  public static BaseActivity getHostActivity(WeShopAroundView view)
  {
    return view.activity;
  }

  public static String getKeyword(WeShopAroundView view)
  {
    return view.keyword;
  }

  public static void setKeyword(WeShopAroundView view, String keyword)
  {
    view.keyword = keyword;
  }

  public static int getLastFirstVisibleItem(WeShopAroundView view)
  {
    return view.lastFirstVisibleItem;
  }

  public static void setLastFirstVisibleItem(WeShopAroundView view, int item)
  {
    view.lastFirstVisibleItem = item;
  }

  public static Runnable getLoadTask(WeShopAroundView view)
  {
    return view.loadTask;
  }

  public static int getPageIndex(WeShopAroundView view)
  {
    return view.pageIndex;
  }

  public static void setPageIndex(WeShopAroundView view, int pageIndex)
  {
    view.pageIndex = pageIndex;
  }

  public static int getPageCount(WeShopAroundView view)
  {
    return view.pageCount;
  }

  public static void setPageCount(WeShopAroundView view, int pageCount)
  {
    view.pageCount = pageCount;
  }

  public static AroundShopList getResult(WeShopAroundView view)
  {
    return view.result;
  }

  public static void setResult(WeShopAroundView view, AroundShopList result)
  {
    view.result = result;
  }

  public static ScrollStateListener getScrollListener(WeShopAroundView view)
  {
    return view.scrollListener;
  }

  public static ImageView getSearchIcon(WeShopAroundView view)
  {
    return view.searchIcon;
  }

  public static EditText getSearchInput(WeShopAroundView view)
  {
    return view.searchInput;
  }

  public static CityItem getSelectedCity(WeShopAroundView view)
  {
    return view.selectedCity;
  }

  public static void setSelectedCity(WeShopAroundView view, CityItem city)
  {
    view.selectedCity = city;
  }

  public static AroundShopAdapter getShopAdapter(WeShopAroundView view)
  {
    return view.shopAdapter;
  }

  public static void setShopAdapter(WeShopAroundView view, AroundShopAdapter adapter)
  {
    view.shopAdapter = adapter;
  }

  public static ListView getShopListView(WeShopAroundView view)
  {
    return view.shopListView;
  }

  public static ArrayList getShops(WeShopAroundView view)
  {
    return view.shops;
  }

  public static boolean isLoading(WeShopAroundView view)
  {
    return view.loading;
  }

  public static void setLoading(WeShopAroundView view, boolean loading)
  {
    view.loading = loading;
  }
}
