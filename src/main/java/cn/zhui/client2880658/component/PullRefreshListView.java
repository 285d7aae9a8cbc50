/*
 * Adds a clickable header row that runs onRefresh and, on scroll, runs onLoadMore once each time
 * the last row comes into view while isLastPage is false. loadingMore remembers whether the
 * previous scroll callback was already at the end, so repeated callbacks at the bottom do not fire
 * again.
 */
package cn.zhui.client2880658.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2880658.R;

/**
 * A list that refreshes from its header row and loads its next page when scrolled to the end,
 * until isLastPage; each runs its Runnable.
 */
public final class PullRefreshListView extends ListView
{
  /**
   * Starts true, so nothing more is loaded until the owner sets it false.
   */
  public boolean isLastPage = true;
  private boolean loadingMore;

  public PullRefreshListView(Context context, Runnable onRefresh, Runnable onLoadMore)
  {
    super(context);
    TextView header = new TextView(context);
    header.setText(R.string.list_refresh);
    header.setGravity(Gravity.CENTER);
    header.setPadding(0, 16, 0, 16);
    header.setOnClickListener(v -> onRefresh.run());
    addHeaderView(header);
    setOnScrollListener(new OnScrollListener()
    {
      @Override
      public void onScrollStateChanged(AbsListView view, int state)
      {
      }

      @Override
      public void onScroll(AbsListView view, int first, int visible, int total)
      {
        // total counts the header, so a list holding only the header is never at the end.
        boolean atEnd = total > getHeaderViewsCount() && first + visible >= total;
        if (atEnd && !PullRefreshListView.this.isLastPage && !PullRefreshListView.this.loadingMore)
          onLoadMore.run();
        PullRefreshListView.this.loadingMore = atEnd;
      }
    });
  }
}
