package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.List;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.component.PullRefreshListView;
import unnamed.ActionItem;
import unnamed.ImageOptions;
import unnamed.MListAdapter;
import unnamed.MListClearTask;
import unnamed.MListDisplayTask;
import unnamed.MListLoadTask;
import unnamed.MListResetTask;
import unnamed.MListResult;

/**
 * A list of entries with icons and times, 20 a page: more as it scrolls to its end; the header
 * loads it anew, and so does a return from a screen it opened.
 */
public final class MListView extends FrameLayout
{
  private final BaseActivity activity;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final ListSource listSource = new ListSource();
  private final ImageOptions imageOptions;
  private final PullRefreshListView listView;
  private MListResult result;
  private List items;
  private MListAdapter listAdapter;
  private int currentPage = 1;
  private int pageCount = 1;

  public MListView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    this.listSource.listKey = item.pageId;
    this.imageOptions = new ImageOptions(activity.defaultImage);
    this.listView = new PullRefreshListView(activity, new MListClearTask(this), () -> new Thread(() -> {
      MListResult before = this.result;
      int shown = this.currentPage++;
      new MListLoadTask(this).run();
      // A "more" that failed leaves the page where the list stands, so the next one asks for it again.
      if (this.result == before || !this.result.status.success)
        this.currentPage = shown;
    }).start());
    addView(this.listView, MATCH_PARENT, MATCH_PARENT);
    activity.reloadAction = () -> this.handler.post(new MListResetTask(this));
    startLoad(this);
  }

  /** Loads the list anew from its first page. */
  public static void startLoad(MListView view)
  {
    view.currentPage = 1;
    new Thread(new MListLoadTask(view)).start();
  }

  /** Runs on the loading thread: the page goes to the list on the UI thread. */
  public static void showItems(MListView view)
  {
    view.handler.post(new MListDisplayTask(view));
  }

  /** Where a list's entries come from. */
  public static final class ListSource
  {
    public String listKey;
  }

  public static BaseActivity getActivity(MListView view)
  {
    return view.activity;
  }

  public static ListSource getListSource(MListView view)
  {
    return view.listSource;
  }

  public static int getCurrentPage(MListView view)
  {
    return view.currentPage;
  }

  public static void setCurrentPage(MListView view, int page)
  {
    view.currentPage = page;
  }

  public static int getPageCount(MListView view)
  {
    return view.pageCount;
  }

  public static void setPageCount(MListView view, int pageCount)
  {
    view.pageCount = pageCount;
  }

  public static MListResult getResult(MListView view)
  {
    return view.result;
  }

  public static void setResult(MListView view, MListResult result)
  {
    view.result = result;
  }

  public static Handler getHandler(MListView view)
  {
    return view.handler;
  }

  public static List getItems(MListView view)
  {
    return view.items;
  }

  public static void setItems(MListView view, List items)
  {
    view.items = items;
  }

  public static MListAdapter getListAdapter(MListView view)
  {
    return view.listAdapter;
  }

  public static void setListAdapter(MListView view, MListAdapter adapter)
  {
    view.listAdapter = adapter;
  }

  public static PullRefreshListView getListView(MListView view)
  {
    return view.listView;
  }

  public static ImageOptions getImageOptions(MListView view)
  {
    return view.imageOptions;
  }
}
