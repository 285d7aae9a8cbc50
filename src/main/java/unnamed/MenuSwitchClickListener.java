package unnamed;

import android.view.View;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.component.LayoutRelative;

/** The switch entry: closes the menu and slides in the next of the activity's inline pages. */
final class MenuSwitchClickListener
  implements View.OnClickListener
{
  private ActionListAdapter adapter;

  MenuSwitchClickListener(ActionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    this.adapter.menuBar.toggle();
    BaseActivity activity = (BaseActivity)this.adapter.activity;
    LayoutRelative pages = activity.contentLayout;
    int shown = 0;
    while (shown < pages.getChildCount() - 1 && pages.getChildAt(shown).getVisibility() != View.VISIBLE)
      shown++;
    activity.selectItem((shown + 1) % pages.getChildCount(), true);
  }
}
