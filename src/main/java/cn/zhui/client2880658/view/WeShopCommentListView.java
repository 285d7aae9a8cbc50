/*
 * Lists comments under a tab image, with a pull-to-refresh list in the middle and an input row
 * with a send button at the bottom. Loading, refreshing, reloading and sending run in task classes
 * on their own threads. Those tasks read and write this view's state, such as the mode, the
 * paging, the list and the reply target, through the static accessors. The constructor registers
 * this view for activity results and starts the first load through refresh.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.component.PullRefreshListView;
import unnamed.ActionItem;
import unnamed.CommentLoadTask;
import unnamed.CommentRefreshTask;
import unnamed.CommentReloadTask;
import unnamed.CommentResultListener;
import unnamed.CommentRowAdapter;
import unnamed.CommentSubmitTask;
import unnamed.LoadingDialog;

/**
 * All comments of goods, or only mine (its tab toggles), newest first; a comment posted here goes
 * on top. It loads again when an evaluation it opened was posted (222).
 */
public final class WeShopCommentListView extends LinearLayout
{
  private final BaseActivity activity;
  private final ActionItem actionItem;
  // The comments' address: the server path with "&ShopID=N&ItemID=M".
  private final String baseUrl;
  /**
   * A main-looper handler that background tasks can reach through getUiHandler to get back onto
   * the UI thread.
   */
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  /**
   * Created once, and shown before each load that this view starts.
   */
  private final Dialog progressDialog;
  private final ImageView tabImage;
  private final PullRefreshListView listView;
  private final ArrayList comments = new ArrayList();
  private final CommentRowAdapter adapter;
  private final EditText commentInput;
  // Whether mine only show; a load shows the other mode.
  private boolean selfOnly;
  private int pageIndex;
  private int pageCount;
  /**
   * Reply-target state, set and read through the static accessors; nothing in this class fills it.
   */
  private String replyPrefix;
  private long replyId;
  private long replyUserId;

  public WeShopCommentListView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    this.actionItem = item;
    this.baseUrl = item.url;
    setOrientation(VERTICAL);
    this.progressDialog = LoadingDialog.create(activity);
    this.tabImage = new ImageView(activity);
    this.tabImage.setImageResource(R.drawable.comment_list_tab_left);
    // The tab starts a load without flipping selfOnly, unlike refresh.
    this.tabImage.setOnClickListener(v -> {
      this.progressDialog.show();
      new Thread(new CommentLoadTask(this)).start();
    });
    // 96 raw pixels tall, not dip.
    addView(this.tabImage, MATCH_PARENT, 96);
    // The list gets a CommentRefreshTask and a CommentReloadTask, each over this view.
    this.listView = new PullRefreshListView(activity, new CommentRefreshTask(this), new CommentReloadTask(this));
    // The adapter gets the same comments list that getComments hands out.
    this.adapter = new CommentRowAdapter(this, activity, this.comments);
    this.listView.setAdapter(this.adapter);
    addView(this.listView, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    LinearLayout input = new LinearLayout(activity);
    this.commentInput = new EditText(activity);
    this.commentInput.setHint(R.string.hint_comment);
    this.commentInput.setBackgroundResource(R.drawable.weshop_btn_light_conner);
    input.addView(this.commentInput, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    Button send = new Button(activity);
    send.setText(R.string.button_send);
    // Each tap starts its own CommentSubmitTask thread.
    send.setOnClickListener(v -> new Thread(new CommentSubmitTask(this)).start());
    input.addView(send);
    addView(input, MATCH_PARENT, WRAP_CONTENT);
    // Replaces any listener the activity held before, so the last comment view built receives the
    // results.
    activity.activityResultListener = new CommentResultListener(this);
    // Runs the first load. refresh flips selfOnly from its initial false, so this load starts with
    // it true.
    refresh(this);
  }

  /** Loads the first page again in the mode shown. */
  public static void refresh(WeShopCommentListView view)
  {
    // Posted to the view's queue, so the flag change, the dialog and the thread start all happen
    // on the UI thread.
    view.post(() -> {
      // Each call flips the mode before the load thread starts; for example, true becomes false.
      view.selfOnly = !view.selfOnly;
      view.progressDialog.show();
      new Thread(new CommentLoadTask(view)).start();
    });
  }

  public static void reload(WeShopCommentListView view)
  {
    // Same as refresh, so it also flips selfOnly.
    refresh(view);
  }

  public static Context getHostActivity(WeShopCommentListView view)
  {
    return view.activity;
  }

  public static Handler getUiHandler(WeShopCommentListView view)
  {
    return view.uiHandler;
  }

  public static Dialog getProgressDialog(WeShopCommentListView view)
  {
    return view.progressDialog;
  }

  public static ActionItem getActionItem(WeShopCommentListView view)
  {
    return view.actionItem;
  }

  public static String getBaseUrl(WeShopCommentListView view)
  {
    return view.baseUrl;
  }

  public static boolean isSelfOnly(WeShopCommentListView view)
  {
    return view.selfOnly;
  }

  public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly)
  {
    view.selfOnly = selfOnly;
  }

  public static int getPageCount(WeShopCommentListView view)
  {
    return view.pageCount;
  }

  public static void setPageCount(WeShopCommentListView view, int count)
  {
    view.pageCount = count;
  }

  public static int getPageIndex(WeShopCommentListView view)
  {
    return view.pageIndex;
  }

  public static void setPageIndex(WeShopCommentListView view, int index)
  {
    view.pageIndex = index;
  }

  public static PullRefreshListView getCommentListView(WeShopCommentListView view)
  {
    return view.listView;
  }

  public static ArrayList getComments(WeShopCommentListView view)
  {
    return view.comments;
  }

  public static CommentRowAdapter getCommentAdapter(WeShopCommentListView view)
  {
    return view.adapter;
  }

  public static ImageView getTabImage(WeShopCommentListView view)
  {
    return view.tabImage;
  }

  public static EditText getCommentInput(WeShopCommentListView view)
  {
    return view.commentInput;
  }

  public static InputMethodManager getInputMethodManager(WeShopCommentListView view)
  {
    // Looked up from the activity on each call rather than kept in a field.
    return (InputMethodManager)view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  public static String getReplyPrefix(WeShopCommentListView view)
  {
    return view.replyPrefix;
  }

  public static void setReplyPrefix(WeShopCommentListView view, String prefix)
  {
    view.replyPrefix = prefix;
  }

  public static long getReplyId(WeShopCommentListView view)
  {
    return view.replyId;
  }

  public static void setReplyId(WeShopCommentListView view, long id)
  {
    view.replyId = id;
  }

  public static long getReplyUserId(WeShopCommentListView view)
  {
    return view.replyUserId;
  }

  public static void setReplyUserId(WeShopCommentListView view, long id)
  {
    view.replyUserId = id;
  }

  public static void showMessage(WeShopCommentListView view, Context context, String message)
  {
    // A null listener on OK leaves the dialog's default behaviour of closing on tap.
    new AlertDialog.Builder(context).setTitle(R.string.label_message_dialog).setMessage(message).setPositiveButton(R.string.button_ok, null).show();
  }
}
