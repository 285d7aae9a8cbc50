/*
 * Forwards a reload request to the grid view's reload routine, keeping only a reference to that
 * view.
 */
package unnamed;

import cn.zhui.client2880658.view.CListGridImgTxtView;

public final class GridRetryListener
  implements ReloadAction
{
  private CListGridImgTxtView gridView;

  public GridRetryListener(CListGridImgTxtView gridView)
  {
    this.gridView = gridView;
  }

  public final void onReload()
  {
    CListGridImgTxtView.reload(this.gridView);
  }
}
