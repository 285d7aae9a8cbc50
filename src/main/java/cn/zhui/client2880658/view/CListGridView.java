/*
 * Builds a vertical layout of a title, a text, a tag list and a three-column grid, and the
 * constructor shows a progress dialog and starts GridLoadTask on a background thread. That task
 * and the other helper classes work on this view's state through the static accessors. The loading
 * thread calls refreshGrid, which posts GridRefreshTask to the main-looper handler, and showHeader
 * fills the header and gives the tag list its adapter. Picking a tag goes through setSelectedTag
 * and then loadSelectedTag, which restarts loading from page 1. A failed page shows an AlertDialog
 * of actions through showLoadError.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.GridLoadTask;
import unnamed.GridPage;
import unnamed.GridRefreshTask;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.TagDialogClickListener;
import unnamed.TagListAdapter;

/**
 * An image grid under a header with tags: a tapped image filters the grid, a tapped tag picks what
 * it shows, a feed cell opens its action.
 */
public final class CListGridView extends LinearLayout
{
  private final BaseActivity activity;
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * One task instance; each load starts a new Thread over it.
   */
  private final Runnable loadTask = new GridLoadTask(this);
  /**
   * Carries the picked tag's sourceId, set in setSelectedTag; the load task reaches it through
   * getQuery.
   */
  private final GridPage.Query query = new GridPage.Query();
  private final ArrayList feedItems = new ArrayList();
  private final ArrayList imageItems = new ArrayList();
  /**
   * The same list the TagListAdapter is given, so updateHeader refilling it in place is what the
   * adapter then shows.
   */
  private final ArrayList tags = new ArrayList();
  private final Dialog progressDialog;
  private final TextView titleView;
  private final TextView textView;
  private final ListView tagList;
  private final GridView gridView;
  /**
   * A third of the screen width with the remainder dropped, e.g. 1080 gives 360 and 1000 gives
   * 333.
   */
  private final int cellSize;
  private GridPage pageData;
  private int pageIndex = 1;
  /**
   * -1 until a tag is picked, and again if the picked tag isn't in tags.
   */
  private int selectedTagIndex = -1;
  /**
   * Set true by loadSelectedTag; read and changed by other classes through needsClear and
   * setNeedsClear.
   */
  private boolean needsClear;
  private boolean firstLoad = true;
  private boolean loading;

  public CListGridView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    this.titleView = new TextView(activity);
    this.titleView.setTextSize(18);
    addView(this.titleView);
    this.textView = new TextView(activity);
    addView(this.textView);
    this.tagList = new ListView(activity);
    addView(this.tagList, MATCH_PARENT, WRAP_CONTENT);
    this.cellSize = activity.screenWidth / 3;
    this.gridView = new GridView(activity);
    this.gridView.setNumColumns(3);
    addView(this.gridView, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    this.progressDialog = LoadingDialog.create(activity);
    // Shown before the thread starts, so it covers the first load.
    this.progressDialog.show();
    new Thread(this.loadTask).start();
  }

  /** The first page's header: its title, text and tags. */
  public void showHeader(GridPage.Header header)
  {
    updateHeader(this, header);
    // Each call builds a new adapter over the same tags list.
    this.tagList.setAdapter(new TagListAdapter(this, this.tags));
  }

  public static void updateHeader(CListGridView view, GridPage.Header header)
  {
    view.titleView.setText(header.title);
    view.textView.setText(header.text);
    view.tags.clear();
    view.tags.addAll(header.tags);
    // Before showHeader sets an adapter, getAdapter returns null and no notify happens.
    if (view.tagList.getAdapter() != null)
      ((TagListAdapter)view.tagList.getAdapter()).notifyDataSetChanged();
  }

  /** A page that failed: its actions to pick, then retry unless it may not be retried. */
  public void showLoadError(BaseActivity activity, LoadResult result)
  {
    this.progressDialog.dismiss();
    this.loading = false;
    // When result.noRetry is true, null goes in place of the retry label.
    CharSequence[] items = ActionHandler.titles(result, result.noRetry ? null : activity.getString(R.string.retry));
    // The listener gets the same items array as the dialog, so it can tell which entry was picked.
    new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new TagDialogClickListener(this, result, activity, items)).show();
  }

  /** Runs on the loading thread: the page goes to the grid on the UI thread. */
  public static void refreshGrid(CListGridView view)
  {
    // Only posts; every view change happens in GridRefreshTask on the UI thread.
    view.handler.post(new GridRefreshTask(view));
  }

  public static void setSelectedTag(CListGridView view, ActionItem tag)
  {
    // indexOf uses equals, so a tag not in the list gives -1; the query takes the tag's sourceId
    // either way.
    view.selectedTagIndex = view.tags.indexOf(tag);
    view.query.tag = tag.sourceId;
  }

  /** Loads the grid of the picked tag from its first page. */
  public static void loadSelectedTag(CListGridView view)
  {
    view.pageIndex = 1;
    // The tag list redraws with the new selected index; this needs showHeader to have set an
    // adapter first, since a null adapter throws here.
    view.needsClear = true;
    ((TagListAdapter)view.tagList.getAdapter()).notifyDataSetChanged();
    view.progressDialog.show();
    new Thread(view.loadTask).start();
  }

  public static int getSelectedTagIndex(CListGridView view)
  {
    return view.selectedTagIndex;
  }

  public static BaseActivity getActivity(CListGridView view)
  {
    return view.activity;
  }

  public static int getCellSize(CListGridView view)
  {
    return view.cellSize;
  }

  public static ArrayList getFeedItems(CListGridView view)
  {
    return view.feedItems;
  }

  public static ArrayList getImageItems(CListGridView view)
  {
    return view.imageItems;
  }

  public static GridView getGridView(CListGridView view)
  {
    return view.gridView;
  }

  public static Handler getHandler(CListGridView view)
  {
    return view.handler;
  }

  public static int getLoadOption(CListGridView view)
  {
    // Always 0, whatever the view's state.
    return 0;
  }

  public static Runnable getLoadTask(CListGridView view)
  {
    return view.loadTask;
  }

  public static void setPageData(CListGridView view, GridPage pageData)
  {
    view.pageData = pageData;
  }

  public static GridPage getPageData(CListGridView view)
  {
    return view.pageData;
  }

  public static int getPageIndex(CListGridView view)
  {
    return view.pageIndex;
  }

  public static void setPageIndex(CListGridView view, int pageIndex)
  {
    view.pageIndex = pageIndex;
  }

  public static Dialog getProgressDialog(CListGridView view)
  {
    return view.progressDialog;
  }

  public static GridPage.Query getQuery(CListGridView view)
  {
    return view.query;
  }

  public static boolean needsClear(CListGridView view)
  {
    return view.needsClear;
  }

  public static void setNeedsClear(CListGridView view, boolean needsClear)
  {
    view.needsClear = needsClear;
  }

  public static void setFirstLoad(CListGridView view, boolean firstLoad)
  {
    view.firstLoad = firstLoad;
  }

  public static void setLoading(CListGridView view, boolean loading)
  {
    view.loading = loading;
  }
}
