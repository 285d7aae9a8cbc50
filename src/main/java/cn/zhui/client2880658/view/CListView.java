/*
 * Builds a vertical layout of a home button, a list of titles and a "loading" line, and the
 * constructor starts a thread running loadPage. loadPage fetches page pageIndex through ApiClient
 * and posts the outcome to the main-looper handler, which adds each feed and its title to two
 * lists kept in the same order. ListScrollListener, behind ScrollStateListener, drives further
 * loads through the static accessors such as beforeLoadMore, setRefresh and getLoadTask.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.FeedItem;
import unnamed.FullPage;
import unnamed.ListHomeClickListener;
import unnamed.ListScrollListener;
import unnamed.ScrollStateListener;

/** A list of titles, 20 a page, more as it scrolls to its end, with a button back to the home screen. */
public final class CListView extends LinearLayout
{
  private final BaseActivity activity;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String pageId;
  // The "&k=v" params of the list, such as a search's keyword.
  private final String params;
  private final Runnable loadTask = this::loadPage;
  private final ArrayList<FeedItem> feeds = new ArrayList<FeedItem>();
  private final ArrayAdapter<String> titles;
  private final TextView loadingView;
  private int pageIndex = 1;
  private int pageCount = 1;
  /**
   * -1 until the scroll listener records a first visible position.
   */
  private int lastFirstVisible = -1;
  private boolean loading;
  // The next answer replaces the list rather than adding to it.
  private boolean refresh = true;

  public CListView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    this.pageId = item.pageId;
    this.params = item.actionParam;
    setOrientation(VERTICAL);
    Button home = new Button(activity);
    home.setText(R.string.button_home);
    home.setOnClickListener(new ListHomeClickListener(this));
    addView(home, MATCH_PARENT, WRAP_CONTENT);
    ListView list = new ListView(activity);
    // simple_list_item_1 shows one string per row; the adapter holds titles, not feeds.
    this.titles = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
    list.setAdapter(this.titles);
    list.setOnScrollListener(new ScrollStateListener(new ListScrollListener(this)));
    // The position indexes feeds, which works because feeds and titles are always added to and
    // cleared together.
    list.setOnItemClickListener((parent, view, position, id) -> this.feeds.get(position).open(activity));
    addView(list, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    this.loadingView = new TextView(activity);
    this.loadingView.setText(R.string.loading);
    addView(this.loadingView, MATCH_PARENT, WRAP_CONTENT);
    new Thread(this.loadTask).start();
  }

  private void loadPage()
  {
    // Set on the loading thread; only the posted runnable clears it.
    this.loading = true;
    FullPage page = null;
    try
    {
      page = ApiClient.getPage(this.activity, this.pageId, this.params, this.pageIndex, 0, 0);
    }
    catch (Exception e)
    {
      // The failure is printed and page stays null, which the UI-thread code turns into the
      // network error.
      e.printStackTrace();
    }
    // An effectively final copy so the lambda can capture it.
    FullPage loaded = page;
    this.handler.post(() -> {
      this.loading = false;
      this.loadingView.setVisibility(GONE);
      // A null page shows the network error and a failed result shows its own message; the list is
      // left unchanged either way.
      if (loaded == null || !loaded.result.success)
      {
        ActionHandler.showError(this.activity, loaded == null ? this.activity.getString(R.string.message_network_error) : loaded.result.message, null);
        return;
      }
      // refresh is never cleared here; only setRefresh changes it, so while it is true each page
      // replaces the list.
      if (this.refresh)
      {
        this.feeds.clear();
        this.titles.clear();
      }
      this.pageCount = loaded.paging.pageCount;
      for (Object feed : loaded.items)
      {
        this.feeds.add((FeedItem)feed);
        // ArrayAdapter.add notifies the list by default, so each new title shows without a
        // separate notify call.
        this.titles.add(((FeedItem)feed).title);
      }
    });
  }

  public static Activity getActivity(CListView view)
  {
    return view.activity;
  }

  public static int getLastFirstVisible(CListView view)
  {
    return view.lastFirstVisible;
  }

  public static void setLastFirstVisible(CListView view, int position)
  {
    view.lastFirstVisible = position;
  }

  public static int getPageIndex(CListView view)
  {
    return view.pageIndex;
  }

  public static int getPageCount(CListView view)
  {
    return view.pageCount;
  }

  public static boolean isLoading(CListView view)
  {
    return view.loading;
  }

  public static void setRefresh(CListView view, boolean refresh)
  {
    view.refresh = refresh;
  }

  /** The next page is the one to load. */
  public static void beforeLoadMore(CListView view)
  {
    // Only advances the page, e.g. 1 to 2, before the next run of loadTask.
    view.pageIndex++;
  }

  public static View getLoadingView(CListView view)
  {
    return view.loadingView;
  }

  public static Runnable getLoadTask(CListView view)
  {
    return view.loadTask;
  }
}
