/*
 * Builds a vertical layout of a header, a hidden retry line and a two-column grid whose adapter
 * wraps the feeds list. Loader.load stores the query params and calls reload, which resets paging,
 * shows the loading dialog and starts a thread that runs loadPage. loadPage fetches the page
 * through ApiClient and posts the outcome to the main-looper handler. That post dismisses the
 * dialog, clears the loading flag, and either shows the retry line or adds the page's items to
 * feeds, first clearing feeds when reset is set. The scroll, refresh and retry listeners drive
 * further loads through the static accessors.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.component.MyGridImageView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListGridScrollListener;
import unnamed.FeedItem;
import unnamed.FullPage;
import unnamed.GridRefreshListener;
import unnamed.GridRetryListener;
import unnamed.LoadingDialog;
import unnamed.PageLoader;

/** A grid of pictures with titles, 20 a page: more as it scrolls to its end; the header loads it anew. */
public final class CListGridImgTxtView extends LinearLayout
{
  private final BaseActivity activity;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String pageId;
  /**
   * Inner class, so load writes this view's pageParams before reloading.
   */
  private final Loader loader = new Loader();
  /**
   * Each load thread runs loadPage through this one method reference.
   */
  private final Runnable loadRunnable = this::loadPage;
  private final ArrayList<FeedItem> feeds = new ArrayList<FeedItem>();
  private final Dialog loadingDialog;
  private final TextView retryView;
  private final GridView gridView;
  /**
   * Empty until the constructor's loader.load("") sets it; every later load replaces it.
   */
  private String pageParams = "";
  private int page = 1;
  private int pageCount = 1;
  private int lastPosition = -1;
  private boolean loading;
  // The next answer replaces the grid rather than adding to it.
  private boolean reset = true;

  public CListGridImgTxtView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    this.pageId = item.pageId;
    setOrientation(VERTICAL);
    TextView header = new TextView(activity);
    header.setText(R.string.list_refresh);
    header.setPadding(0, 16, 0, 16);
    header.setOnClickListener(v -> new GridRefreshListener(this).onRefresh());
    addView(header, MATCH_PARENT, WRAP_CONTENT);
    this.retryView = new TextView(activity);
    this.retryView.setText(R.string.retry);
    this.retryView.setVisibility(GONE);
    this.retryView.setOnClickListener(v -> new GridRetryListener(this).onReload());
    addView(this.retryView, MATCH_PARENT, WRAP_CONTENT);
    this.gridView = new GridView(activity);
    this.gridView.setNumColumns(2);
    this.gridView.setOnScrollListener(new CListGridScrollListener(this));
    // The adapter wraps feeds itself, so changes to feeds show once notifyDataSetChanged runs;
    // resource 0 is never inflated because getView builds each cell.
    this.gridView.setAdapter(new ArrayAdapter<FeedItem>(activity, 0, this.feeds)
    {
      @Override
      public View getView(int position, View view, ViewGroup parent)
      {
        // The recycled view is ignored and a new cell is built on every call.
        return cell(CListGridImgTxtView.this.feeds.get(position));
      }
    });
    addView(this.gridView, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    this.loadingDialog = LoadingDialog.create(activity);
    // The first load goes through the Loader, so the dialog shows and page 1 is fetched with empty
    // params.
    this.loader.load("");
  }

  private View cell(FeedItem feed)
  {
    LinearLayout cell = new LinearLayout(this.activity);
    cell.setOrientation(VERTICAL);
    // Square images of half the screen width, one per column, e.g. a screen 1080 px wide gives 540
    // by 540.
    int size = this.activity.screenWidth / 2;
    MyGridImageView image = new MyGridImageView(this.activity, true);
    cell.addView(image, size, size);
    this.activity.imageLoader.loadImage(this.activity, PageLoader.getImageUrl(this.activity, feed.image, size, size), image, this.activity.defaultImage, size, size,
        null, 0);
    TextView title = new TextView(this.activity);
    title.setText(feed.title);
    cell.addView(title);
    // Tapping a cell opens its feed in the activity.
    cell.setOnClickListener(v -> feed.open(this.activity));
    return cell;
  }

  /** Loads page page; the grid takes it on the UI thread, or offers a retry. */
  private void loadPage()
  {
    // Set on the loading thread before the request blocks; only the posted runnables clear it.
    this.loading = true;
    try
    {
      FullPage page = ApiClient.getPage(this.activity, this.pageId, this.pageParams, this.page, 0, 0);
      this.handler.post(() -> {
        this.loadingDialog.dismiss();
        this.loading = false;
        // The retry line shows exactly when the answer failed; feeds and pageCount then stay as
        // they were.
        this.retryView.setVisibility(page.result.success ? GONE : VISIBLE);
        if (!page.result.success)
          return;
        // reset is read on the UI thread when the post runs, so with reset false the items are
        // added after the ones already shown.
        if (this.reset)
          this.feeds.clear();
        this.feeds.addAll(page.items);
        this.pageCount = page.paging.pageCount;
        ((ArrayAdapter)this.gridView.getAdapter()).notifyDataSetChanged();
      });
    }
    catch (Exception e)
    {
      // Any exception, from the request or otherwise, also ends loading and offers the retry,
      // leaving the grid as it was.
      this.handler.post(() -> {
        this.loadingDialog.dismiss();
        this.loading = false;
        this.retryView.setVisibility(VISIBLE);
      });
    }
  }

  /** Loads the grid anew from its first page with the "&k=v" params. */
  public final class Loader
  {
    public void load(String params)
    {
      CListGridImgTxtView.this.pageParams = params;
      reload(CListGridImgTxtView.this);
    }
  }

  public static void reload(CListGridImgTxtView view)
  {
    // Paging is reset before the thread starts so loadPage reads page 1, and the answer replaces
    // the grid.
    view.page = 1;
    view.reset = true;
    view.lastPosition = -1;
    view.loadingDialog.show();
    new Thread(view.loadRunnable).start();
  }

  public static Loader getLoader(CListGridImgTxtView view)
  {
    return view.loader;
  }

  public static String getPageParams(CListGridImgTxtView view)
  {
    return view.pageParams;
  }

  public static int getLastPosition(CListGridImgTxtView view)
  {
    return view.lastPosition;
  }

  public static void setLastPosition(CListGridImgTxtView view, int position)
  {
    view.lastPosition = position;
  }

  public static int getPage(CListGridImgTxtView view)
  {
    return view.page;
  }

  public static int getPageCount(CListGridImgTxtView view)
  {
    return view.pageCount;
  }

  public static boolean isLoading(CListGridImgTxtView view)
  {
    return view.loading;
  }

  public static void setLoadingMore(CListGridImgTxtView view, boolean reset)
  {
    // True makes the next answer replace the grid, false makes it add to it.
    view.reset = reset;
  }

  /** The next page is the one to load. */
  public static void resetLoadState(CListGridImgTxtView view)
  {
    // Only advances the page, e.g. 1 to 2, ready for the next run of loadRunnable.
    view.page++;
  }

  public static Dialog getLoadingDialog(CListGridImgTxtView view)
  {
    return view.loadingDialog;
  }

  public static Runnable getLoadRunnable(CListGridImgTxtView view)
  {
    return view.loadRunnable;
  }
}
