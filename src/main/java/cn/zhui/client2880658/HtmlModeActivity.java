/*
 * Full-screen web page laid out from server data. onCreate fetches an HtmlModeInfo for the
 * ActionItem's pageId on a worker thread and posts the result to the main thread. There, show
 * either reports the error or stores the info and starts HtmlModeActivityOwner. Outside helpers
 * read and set the controls, the web view, the file-upload callback and the drag state through the
 * static accessors. A popup icon, when the info names one, is loaded and given a delayed hide
 * task.
 */
package cn.zhui.client2880658;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.HideViewTask;
import unnamed.HtmlModeActivityOwner;
import unnamed.HtmlModeInfo;
import unnamed.IconLoaderTask;

/**
 * A web page full screen (HTML mode): a toolbar (back, forward, exit) or floating controls, a
 * floating back that asks to close when there is no page to go back to, and a popup icon that
 * runs its action and fades after a while.
 */
public final class HtmlModeActivity extends Activity
{
  // Counted down once the popup icon has loaded or failed.
  private static CountDownLatch latch = new CountDownLatch(1);
  /**
   * Main-looper handler through which the worker thread's results and the delayed hide reach the
   * UI.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  public String title;
  public String url;
  // The page, its controls and its popup, as the server gave them.
  public HtmlModeInfo pageInfo;
  /**
   * pageInfo, settings and popupConfig always hold the same object, assigned together in show.
   */
  public HtmlModeInfo settings;
  public HtmlModeInfo popupConfig;
  public WebView webView;
  private LinearLayout htmlModeLayout;
  private ImageView returnButton;
  private ImageView exitButton;
  private ImageView refreshButton;
  private ImageView backButton;
  private ImageView lastButton;
  private ImageView fullButton;
  private ImageView popupView;
  private Runnable hideTask;
  /**
   * The page's pending file-chooser callback, held until onActivityResult delivers a result for
   * request 1.
   */
  private ValueCallback uploadCallback;
  /**
   * Drag state for the floating controls: the last pointer Y, whether the touch has moved, and
   * whether a touch is in progress.
   */
  private int lastY;
  private boolean moved;
  private boolean touching;
  private boolean popupLoaded;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_htmlmode);
    // Recreated for every new activity. Because the field is static, it replaces the latch of any
    // earlier instance.
    latch = new CountDownLatch(1);
    this.popupView = findViewById(R.id.activity_htmlmode_popup);
    this.hideTask = new HideViewTask(this);
    ActionItem item = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    // The fetch runs off the main thread. Any exception, including one from a missing ActionItem,
    // ends in the network error message.
    new Thread(() -> {
      try
      {
        HtmlModeInfo info = ApiClient.getHtmlMode(this, item.pageId);
        this.handler.post(() -> show(info));
      }
      catch (Exception e)
      {
        this.handler.post(() -> ActionHandler.showError(this, getString(R.string.message_network_error), null));
      }
    }).start();
  }

  private void show(HtmlModeInfo info)
  {
    // A failed answer shows its own message and result, and no controls are built.
    if (!info.result.success)
    {
      ActionHandler.showError(this, info.result.message, info.result);
      return;
    }
    this.pageInfo = this.settings = this.popupConfig = info;
    // The controls are set up before the popup is considered, so they appear even without one.
    new HtmlModeActivityOwner(this).start();
    // An empty popupIcon means no popup and no hide task; the field must not be null.
    if (info.popupIcon.equals(""))
      return;
    this.popupView.setVisibility(View.VISIBLE);
    new IconLoaderTask(this, this, this.popupView, info.popupActions).execute(info.popupIcon);
    // The popup is hidden 5000 ms (5 seconds) after it is shown, through the stored hideTask.
    this.handler.postDelayed(this.hideTask, 5000);
  }

  /** Back goes back in the page's history; with none, the exit control asks whether to close. */
  @Override
  public void onBackPressed()
  {
    // Back steps through the page history first.
    if (this.webView != null && this.webView.canGoBack())
      this.webView.goBack();
    else if (this.exitButton != null)
      this.exitButton.performClick();
    else
      super.onBackPressed();
  }

  /** The file picked for the page (request 1). */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode != 1 || this.uploadCallback == null)
      return;
    // A cancelled pick or missing data gives null, so the page's chooser still completes.
    this.uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
    // Cleared so a later result cannot reach the same callback twice.
    this.uploadCallback = null;
  }

  public static CountDownLatch getLatch()
  {
    return latch;
  }

  public static void setHtmlModeLayout(HtmlModeActivity activity, LinearLayout layout)
  {
    activity.htmlModeLayout = layout;
  }

  public static void setReturnButton(HtmlModeActivity activity, ImageView view)
  {
    activity.returnButton = view;
  }

  public static void setExitButton(HtmlModeActivity activity, ImageView view)
  {
    activity.exitButton = view;
  }

  public static void setRefreshButton(HtmlModeActivity activity, ImageView view)
  {
    activity.refreshButton = view;
  }

  public static void setBackButton(HtmlModeActivity activity, ImageView view)
  {
    activity.backButton = view;
  }

  public static void setLastButton(HtmlModeActivity activity, ImageView view)
  {
    activity.lastButton = view;
  }

  public static void setFullButton(HtmlModeActivity activity, ImageView view)
  {
    activity.fullButton = view;
  }

  /** The floating button that shows while the toolbar is folded: hidden at first. */
  public static View getHiddenControl(HtmlModeActivity activity)
  {
    // Same view as getBackButton: both return returnButton.
    return activity.returnButton;
  }

  public static View getExitControl(HtmlModeActivity activity)
  {
    return activity.exitButton;
  }

  public static View getBackControl(HtmlModeActivity activity)
  {
    return activity.backButton;
  }

  public static View getForwardControl(HtmlModeActivity activity)
  {
    // The forward control is the view stored by setLastButton.
    return activity.lastButton;
  }

  public static View getRefreshControl(HtmlModeActivity activity)
  {
    return activity.refreshButton;
  }

  public static View getToolbar(HtmlModeActivity activity)
  {
    return activity.htmlModeLayout;
  }

  public static View getToolbarPanel(HtmlModeActivity activity)
  {
    // Same view as getToggleButton: both return fullButton.
    return activity.fullButton;
  }

  public static View getBackButton(HtmlModeActivity activity)
  {
    return activity.returnButton;
  }

  public static View getToggleButton(HtmlModeActivity activity)
  {
    return activity.fullButton;
  }

  public static int getLastY(HtmlModeActivity activity)
  {
    return activity.lastY;
  }

  public static void setLastY(HtmlModeActivity activity, int y)
  {
    activity.lastY = y;
  }

  public static boolean isMoved(HtmlModeActivity activity)
  {
    return activity.moved;
  }

  public static void setMoved(HtmlModeActivity activity, boolean moved)
  {
    activity.moved = moved;
  }

  public static boolean isTouching(HtmlModeActivity activity)
  {
    return activity.touching;
  }

  public static void setTouching(HtmlModeActivity activity, boolean touching)
  {
    activity.touching = touching;
  }

  /** How low a floating control may be dragged. */
  public static int getMaxBottom(HtmlModeActivity activity)
  {
    // The panel's measured height; 0 before the first layout pass.
    return activity.findViewById(R.id.activity_htmlmode_panel).getHeight();
  }

  public static ValueCallback getUploadCallback(HtmlModeActivity activity)
  {
    return activity.uploadCallback;
  }

  public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback)
  {
    activity.uploadCallback = callback;
  }

  public static View getPopupView(HtmlModeActivity activity)
  {
    return activity.popupView;
  }

  public static Runnable getHideTask(HtmlModeActivity activity)
  {
    return activity.hideTask;
  }

  public static void setPopupLoaded(HtmlModeActivity activity, boolean loaded)
  {
    activity.popupLoaded = loaded;
  }
}
