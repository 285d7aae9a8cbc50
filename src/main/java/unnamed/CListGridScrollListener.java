/*
 * Starts loading the next page of an image and text grid once it is scrolled to its end. A loading
 * dialog is shown while a background thread runs the view's load runnable.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2880658.view.CListGridImgTxtView;

public final class CListGridScrollListener
 implements AbsListView.OnScrollListener
{
  private CListGridImgTxtView gridView;

  public CListGridScrollListener(CListGridImgTxtView gridView)
  {
    this.gridView = gridView;
  }

  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Loads the next page once the grid is scrolled to its end
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListGridImgTxtView.getLastPosition(this.gridView)) && (CListGridImgTxtView.getPage(this.gridView) < CListGridImgTxtView.getPageCount(this.gridView)) && (!CListGridImgTxtView.isLoading(this.gridView)))
    {
      // All the end-of-list, page and loading checks sit in one condition, so the last position is
      // recorded only when a load actually starts. A position reached on the last page is
      // therefore not remembered.
      CListGridImgTxtView.setLastPosition(this.gridView, firstVisibleItem);
      CListGridImgTxtView.setLoadingMore(this.gridView, false);
      CListGridImgTxtView.resetLoadState(this.gridView);
      CListGridImgTxtView.getLoadingDialog(this.gridView).show();
      new Thread(CListGridImgTxtView.getLoadRunnable(this.gridView)).start();
    }
  }

  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
