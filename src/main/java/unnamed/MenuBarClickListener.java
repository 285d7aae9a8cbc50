/*
 * Toggles the menu bar whenever the attached view is clicked, with no other state or checks.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.BaseMenuBar;

public final class MenuBarClickListener
 implements View.OnClickListener
{
  private BaseMenuBar menuBar;

  public MenuBarClickListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  public final void onClick(View view)
  {
    this.menuBar.toggle();
  }
}
