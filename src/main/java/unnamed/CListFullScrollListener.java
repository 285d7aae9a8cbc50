package unnamed;

import cn.zhui.client2880658.view.CListFullView;

public final class CListFullScrollListener
 implements ScrollListener
{
  private CListFullView fullView;

  public CListFullScrollListener(CListFullView paramCListFullView)
  {
    this.fullView = paramCListFullView;
  }

  public final void onScroll(int paramInt1, int paramInt2, int paramInt3)
  {
    // Loads the next page once the list is scrolled to its end
    if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3) && (paramInt1 != CListFullView.getLastPosition(this.fullView)))
    {
      // Recording this position means each end position triggers at most one attempt, even when
      // the check below then blocks the load.
      CListFullView.setLastPosition(this.fullView, paramInt1);
      // No load once page has reached pageCount or while another load is still running.
      if ((CListFullView.getPage(this.fullView) < CListFullView.getPageCount(this.fullView)) && (!CListFullView.isLoading(this.fullView)))
      {
        CListFullView.setLoadingMore(this.fullView, false);
        CListFullView.resetLoadState(this.fullView);
        // 0 is VISIBLE, showing the loading footer while the next page is fetched.
        CListFullView.getLoadingFooter(this.fullView).setVisibility(0);
        new Thread(CListFullView.getLoadRunnable(this.fullView)).start();
      }
    }
  }
}
