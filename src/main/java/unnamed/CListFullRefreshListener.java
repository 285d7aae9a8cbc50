/*
 * Forwards a refresh callback to the full list view's refresh routine, holding no state of its
 * own.
 */
package unnamed;

import cn.zhui.client2880658.view.CListFullView;

public final class CListFullRefreshListener
  implements RefreshCallback
{
  private CListFullView fullView;

  public CListFullRefreshListener(CListFullView fullView)
  {
    this.fullView = fullView;
  }

  public final void onRefresh()
  {
    CListFullView.refresh(this.fullView);
  }
}
