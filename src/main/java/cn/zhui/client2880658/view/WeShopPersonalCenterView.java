/*
 * Shows a user's home page in two steps: the constructor only sets the orientation, and bind
 * builds everything, so bind must run before any other method. bind adds a header with the collect
 * state, collect count and a spinner above a list driven by WeShopPersonalCenterAdapter, sets the
 * title, installs a refresh callback and posts a task to hide the spinner. refreshContent clears
 * needsRefresh, shows the spinner, loads the page again on a worker thread, and on success swaps
 * the new page into the adapter and header. The refresh callback reloads only after
 * setNeedsRefresh has set the flag.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DisplayUtil;
import unnamed.HomePageResult;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.WeShopPersonalCenterAdapter;

/**
 * A user's home page: the header, collecting the user's shop with its collect count, and its menu
 * and order rows. After a row ran its action the page loads anew on return.
 */
public final class WeShopPersonalCenterView extends LinearLayout
{
  private final Handler handler = new Handler(Looper.getMainLooper());
  private BaseActivity activity;
  private ActionItem action;
  private HomePageResult page;
  private WeShopPersonalCenterAdapter adapter;
  private View loadingView;
  private TextView favoriteCountView;
  private TextView collectStateView;
  /**
   * False until setNeedsRefresh sets it; refreshContent clears it.
   */
  private boolean needsRefresh;

  public WeShopPersonalCenterView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
  }

  public void bind(BaseActivity activity, ActionItem action, HomePageResult page)
  {
    this.activity = activity;
    this.action = action;
    this.page = page;
    int padding = DisplayUtil.dipToPx(activity, 12);
    LinearLayout bar = new LinearLayout(activity);
    bar.setPadding(padding, padding, padding, padding);
    this.collectStateView = new TextView(activity);
    this.collectStateView.setTextSize(16);
    // A shop already collected is not collected again.
    this.collectStateView.setOnClickListener(v -> {
      // Reads the current page at tap time, so a reload that changed the state is respected.
      if (!this.page.shopData.collected)
        new Thread(new PersonalCenterLoadTask(this)).start();
    });
    bar.addView(this.collectStateView, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    this.favoriteCountView = new TextView(activity);
    bar.addView(this.favoriteCountView);
    showCollect(page);
    this.loadingView = new ProgressBar(activity);
    // Starts visible; the hide task posted at the end of bind removes it after the first layout.
    bar.addView(this.loadingView);
    addView(bar, MATCH_PARENT, WRAP_CONTENT);
    ListView list = new ListView(activity);
    this.adapter = new WeShopPersonalCenterAdapter(activity, this, page);
    list.setAdapter(this.adapter);
    addView(list, MATCH_PARENT, MATCH_PARENT);
    activity.setTitle(page.name);
    // The activity's callback reloads only when flagged; the reload is posted so it runs after the
    // current UI work.
    activity.refreshCallback = () -> {
      if (this.needsRefresh)
        post(new PersonalCenterRefreshTask(this));
    };
    post(new PersonalCenterHideTask(this));
  }

  /** Whether I collected the shop, and how many did. */
  private void showCollect(HomePageResult page)
  {
    // The collected flag picks which of the two labels is shown.
    this.collectStateView.setText(page.shopData.collected ? R.string.collect_default_collected : R.string.collect_default_add);
    // The label and the count joined by a space, e.g. the label followed by " 12".
    this.favoriteCountView.setText(this.activity.getString(R.string.collect_default_favorite) + " " + page.shopData.collectCount);
  }

  /** Loads the page anew and shows it. */
  public static void refreshContent(WeShopPersonalCenterView view)
  {
    // Cleared before loading, so a flag set while this load runs still triggers the next refresh.
    view.needsRefresh = false;
    view.loadingView.setVisibility(VISIBLE);
    new Thread(() -> {
      try
      {
        // Reloads with the same actionParam the page was opened with.
        HomePageResult page = ApiClient.getHomePage(view.activity, view.action.actionParam, 1, 20);
        // A failed result leaves the old page, adapter and header in place.
        if (page.result.success)
          view.handler.post(() -> {
            view.page = page;
            view.adapter.setPage(page);
            view.showCollect(page);
          });
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // The spinner is hidden in every case: success, failed result or exception.
      view.handler.post(new PersonalCenterHideTask(view));
    }).start();
  }

  public static View getLoadingView(WeShopPersonalCenterView view)
  {
    return view.loadingView;
  }

  public static BaseActivity getHostActivity(WeShopPersonalCenterView view)
  {
    return view.activity;
  }

  public static HomePageResult.ShopData getShopData(WeShopPersonalCenterView view)
  {
    // Reads whichever page was stored last, the bound one or the latest reload.
    return view.page.shopData;
  }

  public static Handler getHandler(WeShopPersonalCenterView view)
  {
    return view.handler;
  }

  public static TextView getFavoriteCountView(WeShopPersonalCenterView view)
  {
    return view.favoriteCountView;
  }

  public static TextView getCollectStateView(WeShopPersonalCenterView view)
  {
    return view.collectStateView;
  }

  public static void setNeedsRefresh(WeShopPersonalCenterView view, boolean needsRefresh)
  {
    view.needsRefresh = needsRefresh;
  }
}
