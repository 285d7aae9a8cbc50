/*
 * Holds two full-size children: a ModulePageLayout and a WebView that starts hidden. The
 * constructor only builds these; bind must follow before any other method. bind stores the
 * activity and page, creates the progress dialog and loader, attaches the WebView clients and sets
 * the activity's refresh and reload callbacks. It then runs one ModulePageUpdater on the calling
 * thread and shows the page's menu bar. reload shows the dialog and runs the loader on a new
 * thread. onLoadComplete posts a fresh updater to the main thread, and showResult handles a
 * refused load. The static accessors give the listener, loader and updater types the fields they
 * use.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.component.ModulePageLayout;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageChoiceListener;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageRefreshListener;
import unnamed.ModulePageReloadListener;
import unnamed.ModulePageUpdater;
import unnamed.ModulePageWebViewClient;
import unnamed.NoOpDialogListener;

/**
 * A module page: native rows drawn by its ModulePageLayout, or HTML in its WebView. It loads the
 * page again from the address the page came from.
 */
public final class ModulePageView extends FrameLayout
{
  /**
   * Null until bind runs.
   */
  private BaseActivity activity;
  private ModulePage pageData;
  private boolean loading;
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Null until bind; reload and showResult before bind would fail on it.
   */
  private LoadingDialog progressDialog;
  private ModulePageLoader loader;
  private final ModulePageLayout contentView;
  /**
   * Stacked above the layout in the FrameLayout but hidden at first.
   */
  private final WebView htmlView;

  public ModulePageView(Context context)
  {
    super(context);
    this.contentView = new ModulePageLayout(context);
    this.htmlView = new WebView(context);
    this.htmlView.setVisibility(View.GONE);
    addView(this.contentView, MATCH_PARENT, MATCH_PARENT);
    addView(this.htmlView, MATCH_PARENT, MATCH_PARENT);
  }

  public void bind(BaseActivity activity, ActionItem actionItem, ModulePage page)
  {
    this.activity = activity;
    this.pageData = page;
    this.progressDialog = LoadingDialog.create(activity);
    this.loader = new ModulePageLoader(this);
    this.htmlView.setWebViewClient(new ModulePageWebViewClient(this));
    this.htmlView.setDownloadListener(new ModulePageDownloadListener(this));
    activity.refreshCallback = new ModulePageRefreshListener(this);
    activity.reloadAction = new ModulePageReloadListener(this);
    // Marked as loading before the first update runs.
    this.loading = true;
    // Runs directly on the thread that called bind instead of being posted through the handler.
    new ModulePageUpdater(this).run();
    // Called after the first update, with the page passed to bind.
    activity.showMenuBar(page);
  }

  /** A refused load: the server's message with its actions, then reload unless it says not to. */
  public void showResult(BaseActivity activity, LoadResult result)
  {
    // Cleared first so a later load can start. The dialog is dismissed before the choices appear.
    this.loading = false;
    this.progressDialog.dismiss();
    // The retry title is passed only when the server allows a retry; otherwise null is passed.
    CharSequence[] items = ActionHandler.titles(result, result.noRetry ? null : activity.getString(R.string.button_retry));
    // A cancel button with a no-op listener lets the user close the list without choosing.
    new AlertDialog.Builder(activity).setTitle(result.message)
        .setItems(items, new ModulePageChoiceListener(this, result, activity, items))
        .setNegativeButton(R.string.button_cancel, new NoOpDialogListener(activity)).show();
  }

  public static BaseActivity getActivity(ModulePageView view)
  {
    return view.activity;
  }

  public static boolean isLoading(ModulePageView view)
  {
    return view.loading;
  }

  public static void setLoading(ModulePageView view, boolean loading)
  {
    view.loading = loading;
  }

  public static void setResult(ModulePageView view, ModulePage page)
  {
    view.pageData = page;
  }

  public static ModulePage getPageData(ModulePageView view)
  {
    return view.pageData;
  }

  public static String getPageUrl(ModulePageView view)
  {
    // Reads the page given to bind or the one last stored by setResult; it fails if neither has
    // been set.
    return view.pageData.pageUrl;
  }

  public static String getPageParams(ModulePageView view)
  {
    return view.pageData.pageParams;
  }

  public static Handler getMainHandler(ModulePageView view)
  {
    return view.handler;
  }

  public static Handler getErrorHandler(ModulePageView view)
  {
    // Returns the same main-thread handler as getMainHandler.
    return view.handler;
  }

  /** Called on the loader's thread once a page has loaded: it is drawn on the main thread. */
  public static void onLoadComplete(ModulePageView view)
  {
    view.handler.post(new ModulePageUpdater(view));
  }

  public static LoadingDialog getProgressDialog(ModulePageView view)
  {
    return view.progressDialog;
  }

  public static ModulePageLoader getLoaderRunnable(ModulePageView view)
  {
    return view.loader;
  }

  /** Shows the page's title on its activity. */
  public static void refresh(ModulePageView view)
  {
    // An empty title leaves the activity's current title unchanged.
    if (!view.pageData.title.equals(""))
      view.activity.setTitle(view.pageData.title);
  }

  public static void reload(ModulePageView view)
  {
    // The dialog is shown on the calling thread before the loader starts on its own thread.
    view.progressDialog.show();
    new Thread(view.loader).start();
  }

  public static View getContentView(ModulePageView view)
  {
    return view.contentView;
  }

  public static WebView getHtmlView(ModulePageView view)
  {
    return view.htmlView;
  }

  public static ModulePageLayout getRenderer(ModulePageView view)
  {
    return view.contentView;
  }
}
