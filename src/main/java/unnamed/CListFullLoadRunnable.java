/*
 * Loads the current page of a full list view on a worker thread and hands the outcome back. A
 * failed result is posted to the view's handler for display, and a success calls the view's
 * completion method directly. An exception clears the loading flag and posts an error runnable.
 */
package unnamed;

import cn.zhui.client2880658.view.CListFullView;

public final class CListFullLoadRunnable
  implements Runnable
{
  final CListFullView fullView;

  public CListFullLoadRunnable(CListFullView fullView)
  {
    this.fullView = fullView;
  }

  public final void run()
  {
    CListFullView.setLoading(this.fullView, true);
    try
    {
      // The blocking fetch runs here, off the main thread, using the view's page id, page number
      // and cache mode.
      CListFullView.setPageResult(this.fullView, ApiClient.getPage(CListFullView.getContext(this.fullView), CListFullView.getPageId(this.fullView), "", CListFullView.getPage(this.fullView), 0, CListFullView.getCacheMode(this.fullView)));
      CListFullView.setPageLoaded(this.fullView, false);
      if (!CListFullView.getPageData(this.fullView).result.success)
      {
        LoadResult loadResult = CListFullView.getPageData(this.fullView).result;
        String message = CListFullView.getPageData(this.fullView).result.message;
        CListFullView.getHandler(this.fullView).post(new CListFullAdapterRunnable(this, loadResult, message));
        return;
      }
      CListFullView.onLoadComplete(this.fullView);
      return;
    }
    catch (Exception e)
    {
      CListFullView.setLoading(this.fullView, false);
      CListFullView.getHandler(this.fullView).post(new CListFullErrorRunnable(this, e));
    }
  }
}
