package unnamed;

import cn.zhui.client2880658.view.CListGridImgTxtView;

public final class GridRefreshListener
  implements RefreshCallback
{
  private CListGridImgTxtView fullView;

  public GridRefreshListener(CListGridImgTxtView paramCListGridImgTxtView)
  {
    this.fullView = paramCListGridImgTxtView;
  }

  /**
   * Refresh runs the grid's loader again with its current page params.
   */
  public final void onRefresh()
  {
    CListGridImgTxtView.getLoader(this.fullView).load(CListGridImgTxtView.getPageParams(this.fullView));
  }
}
