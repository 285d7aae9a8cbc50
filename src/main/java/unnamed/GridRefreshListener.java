/*
 * Reacts to a refresh by passing the grid view's page parameters to its loader, rather than
 * calling the view's reload routine.
 */
package unnamed;

import cn.zhui.client2880658.view.CListGridImgTxtView;

public final class GridRefreshListener
  implements RefreshCallback
{
  private CListGridImgTxtView gridView;

  public GridRefreshListener(CListGridImgTxtView gridView)
  {
    this.gridView = gridView;
  }

  public final void onRefresh()
  {
    CListGridImgTxtView.getLoader(this.gridView).load(CListGridImgTxtView.getPageParams(this.gridView));
  }
}
