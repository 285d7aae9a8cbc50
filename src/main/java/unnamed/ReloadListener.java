/*
 * Forwards a reload request to the full list view's reload routine; it holds no other state.
 */
package unnamed;

import cn.zhui.client2880658.view.CListFullView;

public final class ReloadListener
  implements ReloadAction
{
  private CListFullView fullView;

  public ReloadListener(CListFullView fullView)
  {
    this.fullView = fullView;
  }

  public final void onReload()
  {
    CListFullView.reload(this.fullView);
  }
}
