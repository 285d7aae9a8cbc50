/*
 * Builds a vertical layout of a tappable header, a list and a "loading" footer, and starts loading
 * from the constructor on a background thread that runs CListFullLoadRunnable. That runnable and
 * the other helper classes reach this view's state only through the static accessors. A finished
 * page comes back through setPageResult and then onLoadComplete, which records the page count and
 * posts CListFullUpdateRunnable to the main-looper handler so the list changes on the UI thread.
 * reload puts the paging state back to page 1 and starts a new thread over the same runnable. The
 * fields are written both on loading threads and on the UI thread.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionItem;
import unnamed.CListFullLoadRunnable;
import unnamed.CListFullRefreshListener;
import unnamed.CListFullScrollListener;
import unnamed.CListFullUpdateRunnable;
import unnamed.FullPage;
import unnamed.LoadResult;
import unnamed.ReloadListener;
import unnamed.ScrollStateListener;

/**
 * A list page of entries or articles, 20 a page: the next page loads as the list scrolls to its
 * end, the header loads it anew.
 */
public final class CListFullView extends LinearLayout
{
  private final BaseActivity activity;
  /**
   * Bound to the main looper, so anything posted from a loading thread runs on the UI thread
   * whichever thread built the view.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String pageId;
  /**
   * One runnable instance serves every load; the constructor and reload each start a new Thread
   * over it.
   */
  private final Runnable loadRunnable = new CListFullLoadRunnable(this);
  private final ListView listView;
  private final TextView header;
  private final TextView loadingFooter;
  private final ArrayList itemList = new ArrayList();
  private final ArrayList contentList = new ArrayList();
  private FullPage pageData;
  private int page = 1;
  private int pageCount = 1;
  /**
   * Stays -1 until a position is recorded through setLastPosition; reload puts it back to -1.
   */
  private int lastPosition = -1;
  private boolean loading;
  // The next answer replaces the list rather than adding to it.
  private boolean reset = true;
  private boolean pageLoaded = true;

  public CListFullView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    this.pageId = item.pageId;
    setOrientation(VERTICAL);
    this.header = new TextView(activity);
    this.header.setText(R.string.list_refresh);
    this.header.setPadding(0, 16, 0, 16);
    // A header tap goes through ReloadListener rather than calling reload directly.
    this.header.setOnClickListener(v -> new ReloadListener(this).onReload());
    addView(this.header, MATCH_PARENT, WRAP_CONTENT);
    this.listView = new ListView(activity);
    this.listView.setOnScrollListener(new ScrollStateListener(new CListFullScrollListener(this)));
    // A height of 0 with weight 1 gives the list all the height left between header and footer.
    addView(this.listView, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    this.loadingFooter = new TextView(activity);
    this.loadingFooter.setText(R.string.loading);
    addView(this.loadingFooter, MATCH_PARENT, WRAP_CONTENT);
    // Replaces whatever refresh callback the activity held, so the activity's refresh reaches this
    // view.
    activity.refreshCallback = new CListFullRefreshListener(this);
    // The first load starts here with page 1 and reset true from the field initialisers, so its
    // answer fills an empty list.
    new Thread(this.loadRunnable).start();
  }

  /** Shows a page that failed: loading ends, and the header shows its usual text again. */
  public void handleLoadResult(LoadResult result)
  {
    // The list's contents are left as they were; only the loading flag, the footer and the header
    // text change.
    this.loading = false;
    this.loadingFooter.setVisibility(GONE);
    this.header.setText(R.string.list_refresh);
  }

  /** Runs on the loading thread: the page goes to the list on the UI thread. */
  public static void onLoadComplete(CListFullView view)
  {
    // pageData must already be set through setPageResult, or this throws; the count is read on the
    // loading thread before the post.
    view.pageCount = view.pageData.paging.pageCount;
    view.handler.post(new CListFullUpdateRunnable(view));
  }

  /** Loads the list anew from its first page. */
  public static void reload(CListFullView view)
  {
    // The page and flags are reset before the thread starts, so the runnable reads page 1 and the
    // answer replaces the list.
    view.page = 1;
    view.reset = true;
    view.lastPosition = -1;
    view.header.setText(R.string.loading);
    view.loadingFooter.setVisibility(VISIBLE);
    new Thread(view.loadRunnable).start();
  }

  /** Shows the list as it now is. */
  public static void refresh(CListFullView view)
  {
    view.header.setText(R.string.list_refresh);
    // Only a BaseAdapter is notified; with no adapter set, instanceof is false and nothing
    // happens.
    if (view.listView.getAdapter() instanceof BaseAdapter)
      ((BaseAdapter)view.listView.getAdapter()).notifyDataSetChanged();
  }

  /** The next page is the one to load. */
  public static void resetLoadState(CListFullView view)
  {
    // Only advances the page, e.g. 1 to 2, so the next run of the load runnable asks for the
    // following page.
    view.page++;
  }

  public static Context getContext(CListFullView view)
  {
    return view.activity;
  }

  public static ListView getListView(CListFullView view)
  {
    return view.listView;
  }

  public static Handler getHandler(CListFullView view)
  {
    return view.handler;
  }

  public static void setLoading(CListFullView view, boolean loading)
  {
    view.loading = loading;
  }

  public static boolean isLoading(CListFullView view)
  {
    return view.loading;
  }

  public static void setPageResult(CListFullView view, FullPage pageData)
  {
    view.pageData = pageData;
  }

  public static FullPage getPageData(CListFullView view)
  {
    return view.pageData;
  }

  public static String getPageId(CListFullView view)
  {
    return view.pageId;
  }

  public static int getPage(CListFullView view)
  {
    return view.page;
  }

  public static int getPageCount(CListFullView view)
  {
    return view.pageCount;
  }

  public static int getCacheMode(CListFullView view)
  {
    // Always 0, whatever the view's state.
    return 0;
  }

  public static void setPageLoaded(CListFullView view, boolean pageLoaded)
  {
    view.pageLoaded = pageLoaded;
  }

  public static int getLastPosition(CListFullView view)
  {
    return view.lastPosition;
  }

  public static void setLastPosition(CListFullView view, int position)
  {
    view.lastPosition = position;
  }

  /**
   * Sets reset: true makes the next answer replace the list, false makes it add to it.
   */
  public static void setLoadingMore(CListFullView view, boolean reset)
  {
    view.reset = reset;
  }

  public static boolean isReset(CListFullView view)
  {
    return view.reset;
  }

  public static View getLoadingFooter(CListFullView view)
  {
    return view.loadingFooter;
  }

  public static Runnable getLoadRunnable(CListFullView view)
  {
    return view.loadRunnable;
  }

  public static ArrayList getItemList(CListFullView view)
  {
    return view.itemList;
  }

  public static ArrayList getContentList(CListFullView view)
  {
    return view.contentList;
  }

  public static int getItemLayout(CListFullView view)
  {
    // Layout resource for each row of the list.
    return R.layout.clist_item;
  }
}
