/*
 * Watches list scrolling and starts a background load of the next page. This happens when the end
 * is reached, pages remain and the view is not already loading.
 */
package unnamed;

import android.view.View;
import cn.zhui.client2880658.view.CListFullView;

public final class CListFullScrollListener
 implements ScrollListener
{
  private CListFullView fullView;

  public CListFullScrollListener(CListFullView fullView)
  {
    this.fullView = fullView;
  }

  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Loads the next page once the list is scrolled to its end
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListFullView.getLastPosition(this.fullView)))
    {
      // Recording the position first stops repeated scroll events at the same end from firing
      // again. For example, first 10 plus visible 5 with total 15 triggers once until the position
      // changes. A list that fits on screen never triggers.
      CListFullView.setLastPosition(this.fullView, firstVisibleItem);
      if ((CListFullView.getPage(this.fullView) < CListFullView.getPageCount(this.fullView)) && (!CListFullView.isLoading(this.fullView)))
      {
        CListFullView.setLoadingMore(this.fullView, false);
        CListFullView.resetLoadState(this.fullView);
        CListFullView.getLoadingFooter(this.fullView).setVisibility(View.VISIBLE);
        new Thread(CListFullView.getLoadRunnable(this.fullView)).start();
      }
    }
  }
}
