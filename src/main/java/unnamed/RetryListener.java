/*
 * Handles a retry by calling the full list view's reload routine, exactly as a reload request
 * does.
 */
package unnamed;

import cn.zhui.client2880658.view.CListFullView;

public final class RetryListener
  implements ReloadAction
{
  private CListFullView fullView;

  public RetryListener(CListFullView fullView)
  {
    this.fullView = fullView;
  }

  public final void onReload()
  {
    CListFullView.reload(this.fullView);
  }
}
