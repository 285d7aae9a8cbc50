/*
 * The constructor only adds a full-size WebView; bind must follow before the view is used. bind
 * stores the activity, builds a PersonData from the action, creates the progress dialog, sets the
 * activity's refresh and reload callbacks and starts the first load. load shows the dialog and
 * runs the single PersonDetailLoader on a new thread. setResult and setTitle post their UI work
 * through the main-thread handler, so they can be called from that loading thread. showResult
 * offers the server's actions or a new load.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.NoOpDialogListener;
import unnamed.PersonData;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailRefreshListener;
import unnamed.PersonDetailReloadListener;
import unnamed.PersonPage;
import unnamed.ServerConfig;

/** A person's page, loaded for the person its action names and shown as HTML. */
public final class PersonDetailPageView extends FrameLayout
{
  private BaseActivity activity;
  private PersonData personData;
  private PersonPage loadState;
  /**
   * Volatile because it is written and read from both the loading thread and the main thread.
   */
  private volatile boolean loading;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private LoadingDialog progressDialog;
  /**
   * Created when the field is initialised and reused by every load, so each new thread runs this
   * same object.
   */
  private final PersonDetailLoader loader = new PersonDetailLoader(this);
  private final WebView htmlView;

  public PersonDetailPageView(BaseActivity activity)
  {
    super(activity);
    this.htmlView = new WebView(activity);
    addView(this.htmlView, MATCH_PARENT, MATCH_PARENT);
  }

  public void bind(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    // Describes the person to load, built from the action passed to bind.
    this.personData = new PersonData(item);
    this.progressDialog = LoadingDialog.create(activity);
    activity.refreshCallback = new PersonDetailRefreshListener(this);
    activity.reloadAction = new PersonDetailReloadListener(this);
    // The first load starts as soon as binding is done.
    load(this, activity);
  }

  /** A refused load: the server's message with its actions, then retry unless it says not to. */
  public void showResult(BaseActivity activity, LoadResult result)
  {
    this.loading = false;
    this.progressDialog.dismiss();
    CharSequence[] items = ActionHandler.titles(result, result.noRetry ? null : activity.getString(R.string.button_retry));
    // The index is checked against the number of actions. A lower index runs that action; any
    // later index, which is the retry entry when present, loads again.
    new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, (dialog, which) -> {
      if (which < result.actions.size())
        ActionHandler.handleAction(activity, (ActionItem)result.actions.get(which), null);
      else
        load(this, activity);
    }).setNegativeButton(R.string.button_cancel, new NoOpDialogListener(activity)).show();
  }

  public static void load(PersonDetailPageView view, BaseActivity activity)
  {
    // Nothing here checks the loading flag, so each call starts another thread running the same
    // loader.
    view.progressDialog.show();
    new Thread(view.loader).start();
  }

  public static boolean isLoading(PersonDetailPageView view)
  {
    return view.loading;
  }

  public static void setLoading(PersonDetailPageView view, boolean loading)
  {
    view.loading = loading;
  }

  public static BaseActivity getActivity(PersonDetailPageView view)
  {
    return view.activity;
  }

  public static PersonData getPersonData(PersonDetailPageView view)
  {
    return view.personData;
  }

  /** Keeps the loaded page; on the loader's thread, so a page to show is drawn on the main thread. */
  public static void setResult(PersonDetailPageView view, PersonPage page)
  {
    // The page is stored whether or not it succeeded, so getLoadState also sees failures.
    view.loadState = page;
    // Only a successful page is drawn. It is loaded with the server's base URL so that relative
    // links in the HTML resolve against that address.
    if (page.result.success)
      view.handler.post(() -> view.htmlView.loadDataWithBaseURL(ServerConfig.getBaseUrl(view.activity, ""), page.data.html, "text/html", "utf-8", ""));
  }

  public static PersonPage getLoadState(PersonDetailPageView view)
  {
    return view.loadState;
  }

  public static Handler getHandler(PersonDetailPageView view)
  {
    return view.handler;
  }

  /** Called on the loader's thread: the title is set on the main thread. */
  public static void setTitle(PersonDetailPageView view, BaseActivity activity, String title)
  {
    // Posted because the activity's title may only be changed on the main thread.
    view.handler.post(() -> activity.setTitle(title));
  }

  public static LoadingDialog getProgressDialog(PersonDetailPageView view)
  {
    return view.progressDialog;
  }

  public static Runnable getLoaderRunnable(PersonDetailPageView view)
  {
    return view.loader;
  }
}
