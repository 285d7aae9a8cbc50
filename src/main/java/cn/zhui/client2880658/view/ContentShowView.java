package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Stack;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentActionDialogListener;
import unnamed.ContentInfo;
import unnamed.ContentLoadTask;
import unnamed.ContentMenuHelper;
import unnamed.ContentShowBackCallback;
import unnamed.ContentShowReloadCallback;
import unnamed.DialogShowRunnable;
import unnamed.DisplayUtil;
import unnamed.ForwardClickListener;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.RefreshClickListener;
import unnamed.ShowImageMenuListener;
import unnamed.TextSizeMenuListener;
import unnamed.WebViewTouchListener;

/**
 * The content reader: the HTML of a content in its WebView, with the reading options of the
 * preferences "htmlshow", a history of the contents its links opened, and a floating bar that the
 * user drags up and down by its handle.
 */
public final class ContentShowView extends FrameLayout
{
  public final BaseActivity context;
  public ActionItem ai;
  public final SharedPreferences prefs;
  public final WebView webView;
  public final Runnable loadContent = new ContentLoadTask(this);
  public final Handler mHandler = new Handler(Looper.getMainLooper());
  public final Dialog progressDialog;
  // The contents shown, the current one on top, and those left by going back.
  public final Stack<ActionItem> historyback = new Stack<ActionItem>();
  public final Stack<ActionItem> historyforward = new Stack<ActionItem>();
  public volatile boolean loading;
  public final int screenwidth;
  public final int screenHeight;
  public int CurrentPage = 1;
  public StringBuilder webcontent = new StringBuilder();
  public boolean NightMode;
  public ContentInfo contentshowInfo;
  public String url = "";
  public String NavID = "";
  // "1" makes the next load bypass the cache.
  public String Refresh = "0";
  public Menu mMenu;
  // The web address of the content; OrgURL is "" and webUrl null when it has none.
  public String OrgURL = "";
  public String webUrl;
  public AlertDialog dialog;
  // The floating bar: its handle drags it, menu holds its buttons.
  public int webviewtool_y;
  public boolean canscroll;
  public boolean change;
  public final View menu;
  public final Button shareButton;

  public ContentShowView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.context = activity;
    this.ai = item;
    this.prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    this.screenwidth = getResources().getDisplayMetrics().widthPixels;
    this.screenHeight = getResources().getDisplayMetrics().heightPixels;
    this.progressDialog = LoadingDialog.create(activity);
    this.webView = new WebView(activity);
    this.webView.setWebViewClient(new WebViewClient()
    {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String link)
      {
        // "content:ID" opens that content here.
        if (!link.startsWith("content:"))
          return false;
        ActionItem next = new ActionItem();
        next.type = 10;
        next.sourceId = link.substring("content:".length());
        open(next);
        return true;
      }

      @Override
      public void onPageFinished(WebView view, String link)
      {
        // Images stay blocked while the page loads, and afterwards unless the user hides them.
        view.getSettings().setBlockNetworkImage(ContentShowView.this.prefs.getInt("ShowImg", 1) == 0);
      }
    });
    addView(this.webView, MATCH_PARENT, MATCH_PARENT);
    int size = DisplayUtil.dipToPx(activity, 48);
    TextView tool = new TextView(activity);
    tool.setText("⇕");
    tool.setGravity(Gravity.CENTER);
    tool.setTextColor(Color.WHITE);
    tool.setBackgroundColor(0xDD37474F);
    tool.setOnTouchListener(new WebViewTouchListener(this));
    addView(tool, new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.LEFT));
    LinearLayout bar = new LinearLayout(activity);
    bar.setBackgroundColor(0xCC37474F);
    addButton(bar, "后退").setOnClickListener(new BackClickListener(this));
    addButton(bar, "前进").setOnClickListener(new ForwardClickListener(this));
    addButton(bar, "刷新").setOnClickListener(new RefreshClickListener(this));
    this.shareButton = addButton(bar, "分享");
    FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(MATCH_PARENT, size, Gravity.BOTTOM);
    barParams.leftMargin = size;
    addView(bar, barParams);
    this.menu = bar;
    activity.contentMenu = new ContentMenuHelper(this);
    activity.refreshCallback = new ContentShowBackCallback(this);
    activity.reloadAction = new ContentShowReloadCallback(this);
    open(item);
  }

  private static Button addButton(LinearLayout bar, String text)
  {
    Button button = new Button(bar.getContext());
    button.setText(text);
    bar.addView(button, new LinearLayout.LayoutParams(0, MATCH_PARENT, 1));
    return button;
  }

  /** Loads item's content from its first page; a new one joins the history once it shows. */
  private void open(ActionItem item)
  {
    this.ai = item;
    this.CurrentPage = 1;
    this.progressDialog.show();
    new Thread(this.loadContent).start();
  }

  public void back()
  {
    this.historyforward.push(this.historyback.pop());
    open(this.historyback.peek());
  }

  public void forward()
  {
    if (this.historyforward.isEmpty())
      return;
    this.historyback.push(this.historyforward.pop());
    open(this.historyback.peek());
  }

  /** Loads the current content again, past the cache. */
  public void refresh()
  {
    this.Refresh = "1";
    open(this.ai);
  }

  /** The pages loaded so far, styled by the reading options. */
  public String getHtml()
  {
    int textSize = this.prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
    String style = "body{font-size:" + (textSize == android.R.style.TextAppearance_Small ? 15 : textSize == android.R.style.TextAppearance_Medium ? 18 : 22) + "px;"
        + (this.NightMode ? "background:#1E1E1E;color:#C8C8C8;" : "") + "}" + (this.prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "");
    return "<html><head><style>" + style + "</style></head><body>" + this.webcontent + "</body></html>";
  }

  /** A refused load, on the loader's thread: the server's actions and, unless it says not to, reload. */
  public void GetActionDialog(Context context, LoadResult result)
  {
    this.loading = false;
    CharSequence[] items = ActionHandler.titles(result, result.noRetry ? null : context.getString(R.string.button_retry));
    AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(result.message)
        .setItems(items, new ContentActionDialogListener(this, result, context, items));
    this.mHandler.post(new DialogShowRunnable(this, builder));
  }

  /** The options menu: each reading option titled by its state, open in browser when there is an address, close. */
  public void reloadMenu(boolean withBrowser)
  {
    if (this.mMenu == null)
      return;
    this.mMenu.clear();
    this.mMenu.add(this.prefs.getBoolean("NightMode", false) ? R.string.night : R.string.dontnight).setOnMenuItemClickListener(new NightModeMenuListener(this));
    this.mMenu.add(this.prefs.getInt("NoOptimize", 0) == 0 ? R.string.optimize : R.string.nooptimize).setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
    this.mMenu.add(this.prefs.getInt("ShowImg", 1) == 0 ? R.string.showimg : R.string.dontshowimg).setOnMenuItemClickListener(new ShowImageMenuListener(this));
    this.mMenu.add(R.string.textsize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
    if (withBrowser)
      this.mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
    this.mMenu.add(R.string.str_close).setOnMenuItemClickListener(new CloseMenuListener(this));
  }
}
