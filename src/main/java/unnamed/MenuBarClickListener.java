package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.BaseMenuBar;

public final class MenuBarClickListener
 implements View.OnClickListener
{
  private BaseMenuBar menuBar;

  public MenuBarClickListener(BaseMenuBar paramBaseMenuBar)
  {
    this.menuBar = paramBaseMenuBar;
  }

  /**
   * Every click calls toggle on the menu bar.
   */
  public final void onClick(View paramView)
  {
    this.menuBar.toggle();
  }
}
