/*
 * Shows one conversation as a list stacked from the bottom, with a message box and send button
 * below it. The constructor seeds the list from the first MessageHistory page and records the
 * newest message's time. It then hands the scroll listener, the send-button presenter and the
 * back-key listener this view; they reach its private state only through the static accessors.
 * Paging goes through loadRunnable: it asks for the next page index and prepends the result, doing
 * its UI work through the main-looper handler. isLoading and setLoading let a caller keep two
 * loads from overlapping.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.EmptyClickListener;
import unnamed.HistoryBackListener;
import unnamed.HistoryScrollListener;
import unnamed.MessageHistory;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageHistoryPresenter;

/**
 * A conversation, newest message last: older pages load on reaching the top, a sent message joins
 * the end. Back tells the opener (60235) that it may have changed.
 */
public final class WeShopMessageHistoryListView extends LinearLayout
{
  /**
   * Built over the same messages list the view edits, so every change to that list must be
   * followed by notifyDataSetChanged.
   */
  public MessageHistoryAdapter adapter;
  private final BaseActivity activity;
  private final ActionItem session;
  /**
   * Bound to the main looper, so loadRunnable can post list changes from whatever thread runs it.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final ListView listView;
  private final InputBox inputBox;
  /**
   * Oldest message first, newest last, shared by reference with the adapter; it is only changed
   * inside handler posts or the constructor, all on the main thread.
   */
  private final ArrayList messages = new ArrayList();
  /**
   * SimpleDateFormat keeps internal state and is not thread-safe, so this shared instance should
   * only be used from one thread.
   */
  private final DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * Time string of the newest message; stays "" when the first page had no messages.
   */
  private String lastTime = "";
  /**
   * Index of the oldest page shown; the next older page is requested as currentPage + 1.
   */
  private int currentPage;
  private int pageCount;
  /**
   * Volatile because the failure path clears it on the loading thread while the main thread reads
   * it.
   */
  private volatile boolean loading;
  // Loads the page before the oldest one shown and puts it on top.
  private final Runnable loadRunnable = new Runnable()
  {
    @Override
    public void run()
    {
      WeShopMessageHistoryListView view = WeShopMessageHistoryListView.this;
      try
      {
        // Blocking load, so this runnable must not run on the main thread; a page index one past
        // the current one asks for older messages.
        MessageHistory older = MessageHistory.load(view.activity, view.session.actionParam, view.currentPage + 1);
        view.handler.post(() -> {
          // The page index is taken from the response rather than assumed to be currentPage + 1.
          view.currentPage = older.pageIndex;
          view.messages.addAll(0, older.messages);
          view.adapter.notifyDataSetChanged();
          // Keeps the user's place: if 20 older messages were prepended, the row that was at index
          // 0 is now at 20, and selecting 20 leaves it at the top.
          view.listView.setSelection(older.messages.size());
          // Cleared only after the list is updated, so no second load can start while this page is
          // being inserted.
          view.loading = false;
        });
      }
      catch (Exception e)
      {
        // On failure nothing is posted and the list stays as it was; clearing loading lets a later
        // scroll try the same page again.
        ApiClient.log("WeShopMessageHistoryListView", String.valueOf(e));
        view.loading = false;
      }
    }
  };

  public WeShopMessageHistoryListView(BaseActivity activity, ActionItem session, MessageHistory history)
  {
    super(activity);
    this.activity = activity;
    this.session = session;
    setOrientation(VERTICAL);
    setOnClickListener(new EmptyClickListener(this));
    // An empty title leaves the activity's existing title in place.
    if (!history.title.equals(""))
      activity.setTitle(history.title);
    this.currentPage = history.pageIndex;
    this.pageCount = history.pageCount;
    this.messages.addAll(history.messages);
    if (!history.messages.isEmpty())
      this.lastTime = history.messages.get(history.messages.size() - 1).time;
    this.listView = new ListView(activity);
    // Short conversations sit against the input box, and the newest message is in view on first
    // show.
    this.listView.setStackFromBottom(true);
    this.adapter = new MessageHistoryAdapter(this, activity, this.messages);
    this.listView.setAdapter(this.adapter);
    // Only once the newest messages show: a list that is not laid out yet reports its top as seen.
    this.listView.post(() -> this.listView.setOnScrollListener(new HistoryScrollListener(this)));
    // Height 0 with weight 1 gives the list all the height the input box does not take.
    addView(this.listView, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    this.inputBox = new InputBox(activity);
    this.inputBox.send.setOnClickListener(new MessageHistoryPresenter(this));
    addView(this.inputBox, MATCH_PARENT, WRAP_CONTENT);
    // Replaces whatever key listener the activity had, so back is routed to this conversation's
    // listener.
    activity.keyActionListener = new HistoryBackListener(this);
  }

  /** The message field with its send button. */
  public static final class InputBox extends LinearLayout
  {
    private final EditText edit;
    /**
     * Package-visible so the outer constructor can attach the send presenter.
     */
    final Button send;

    InputBox(BaseActivity activity)
    {
      super(activity);
      this.edit = new EditText(activity);
      this.edit.setHint(R.string.hint_message);
      addView(this.edit, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
      this.send = new Button(activity);
      this.send.setText(R.string.button_send);
      addView(this.send, WRAP_CONTENT, WRAP_CONTENT);
    }

    public String getText()
    {
      return this.edit.getText().toString();
    }

    public void setMessage(String message)
    {
      this.edit.setText(message);
    }
  }

  /**
   * These static accessors expose private state to the listener and presenter classes in the other
   * package.
   */
  public static BaseActivity getActivity(WeShopMessageHistoryListView view)
  {
    return view.activity;
  }

  public static int getCurrentPage(WeShopMessageHistoryListView view)
  {
    return view.currentPage;
  }

  public static int getPageCount(WeShopMessageHistoryListView view)
  {
    return view.pageCount;
  }

  public static boolean isLoading(WeShopMessageHistoryListView view)
  {
    return view.loading;
  }

  /**
   * Only sets the flag; it is cleared only by loadRunnable, on success or failure.
   */
  public static void setLoading(WeShopMessageHistoryListView view)
  {
    view.loading = true;
  }

  public static Runnable getLoadRunnable(WeShopMessageHistoryListView view)
  {
    return view.loadRunnable;
  }

  public static Handler getHandler(WeShopMessageHistoryListView view)
  {
    return view.handler;
  }

  public static InputBox getInputBox(WeShopMessageHistoryListView view)
  {
    return view.inputBox;
  }

  public static String getLastTime(WeShopMessageHistoryListView view)
  {
    return view.lastTime;
  }

  public static void setLastTime(WeShopMessageHistoryListView view, String time)
  {
    view.lastTime = time;
  }

  public static DateFormat getTimeFormat(WeShopMessageHistoryListView view)
  {
    return view.timeFormat;
  }

  public static ArrayList getMessages(WeShopMessageHistoryListView view)
  {
    return view.messages;
  }

  public static ListView getListView(WeShopMessageHistoryListView view)
  {
    return view.listView;
  }

  /** Whom the conversation is with, as request parameters ("&toUID=N"). */
  public static ActionItem getSession(WeShopMessageHistoryListView view)
  {
    return view.session;
  }

  /**
   * The view argument is not used; a null button listener lets OK simply close the dialog.
   */
  public static void showSendError(WeShopMessageHistoryListView view, BaseActivity activity, String message)
  {
    new AlertDialog.Builder(activity).setTitle(R.string.title_send_failed).setMessage(message).setPositiveButton(R.string.button_ok, null).show();
  }
}
