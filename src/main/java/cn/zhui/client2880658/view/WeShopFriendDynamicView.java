/*
 * Shows the friends' feed in a pull-to-refresh list with a centred spinner laid over it. Both list
 * callbacks show the spinner and then start a background task that takes this view. The tasks read
 * and update the items, the paging numbers, the handler and the list's last-page flag through the
 * static accessors. setData must run before either callback fires, because it supplies the user
 * id, the paging numbers and the adapter. The spinner is hidden by hideLoading, or after ten
 * seconds by a queued task.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.component.PullRefreshListView;
import unnamed.DynamicHideLoadingTask;
import unnamed.DynamicLoadMoreTask;
import unnamed.DynamicPage;
import unnamed.DynamicRefreshTask;
import unnamed.FriendDynamicAdapter;

/** The friends' feed, 20 posts a page: the header refreshes it, the end loads the next page. */
public final class WeShopFriendDynamicView extends FrameLayout
{
  /**
   * Bound to the main looper, so the background tasks can post UI work through getHandler.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final PullRefreshListView listView;
  private final ProgressBar loadingView;
  private FriendDynamicAdapter adapter;
  private ArrayList dynamicItems;
  private int pageIndex;
  private int pageCount;
  private String userId;

  public WeShopFriendDynamicView(Context context)
  {
    super(context);
    this.listView = new PullRefreshListView(context, () -> {
      showLoading();
      new Thread(new DynamicRefreshTask(this)).start();
    }, () -> {
      showLoading();
      // The index is bumped on the UI thread before the thread starts; for example, page 1 of 3
      // becomes 2 before the load-more task runs.
      this.pageIndex++;
      new Thread(new DynamicLoadMoreTask(this)).start();
    });
    addView(this.listView, MATCH_PARENT, MATCH_PARENT);
    this.loadingView = new ProgressBar(context);
    this.loadingView.setVisibility(GONE);
    addView(this.loadingView, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
  }

  public void setData(BaseActivity activity, DynamicPage page)
  {
    this.userId = page.userId;
    this.pageIndex = page.paging.pageIndex;
    this.pageCount = page.paging.pageCount;
    // The list counts as finished once the index reaches the count: index 3 of 3, or any index
    // with a count of 0.
    this.listView.isLastPage = this.pageIndex >= this.pageCount;
    this.dynamicItems = page.items;
    // A new adapter is built on every setData, and it wraps the same list that getDynamicItems
    // returns.
    this.adapter = new FriendDynamicAdapter(this, activity, this.dynamicItems);
    this.listView.setAdapter(this.adapter);
  }

  /** The spinner shows while a page loads; a load that fails leaves it, so it goes after a while. */
  private void showLoading()
  {
    this.loadingView.setVisibility(VISIBLE);
    // Every call queues its own hide task 10000 ms, or 10 s, ahead; none is removed when another
    // load starts.
    this.handler.postDelayed(new DynamicHideLoadingTask(this), 10000);
  }

  /**
   * Static so that the background tasks can hide the spinner; it changes visibility, so it must
   * run on the UI thread.
   */
  public static void hideLoading(WeShopFriendDynamicView view)
  {
    view.loadingView.setVisibility(View.GONE);
  }

  public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view)
  {
    return view.adapter;
  }

  public static ArrayList getDynamicItems(WeShopFriendDynamicView view)
  {
    return view.dynamicItems;
  }

  public static void setDynamicItems(WeShopFriendDynamicView view, ArrayList items)
  {
    view.dynamicItems = items;
  }

  public static Handler getHandler(WeShopFriendDynamicView view)
  {
    return view.handler;
  }

  /**
   * Returns the list itself, whose isLastPage flag the load tasks can set.
   */
  public static PullRefreshListView getLoadMoreState(WeShopFriendDynamicView view)
  {
    return view.listView;
  }

  public static int getPageIndex(WeShopFriendDynamicView view)
  {
    return view.pageIndex;
  }

  public static void setPageIndex(WeShopFriendDynamicView view, int index)
  {
    view.pageIndex = index;
  }

  public static int getPageCount(WeShopFriendDynamicView view)
  {
    return view.pageCount;
  }

  public static void setPageCount(WeShopFriendDynamicView view, int count)
  {
    view.pageCount = count;
  }

  public static String getUserId(WeShopFriendDynamicView view)
  {
    return view.userId;
  }
}
