/*
 * On click, calls the menu bar's callback action if a callback is set; with none set, the click
 * does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.BaseMenuBar;

final class MenuActionClickListener
  implements View.OnClickListener
{
  private ActionListAdapter adapter;

  MenuActionClickListener(ActionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    if (BaseMenuBar.getMenuCallback(this.adapter.menuBar) != null)
      BaseMenuBar.getMenuCallback(this.adapter.menuBar).onAction();
  }
}
