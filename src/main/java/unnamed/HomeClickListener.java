package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.main;

final class HomeClickListener
  implements View.OnClickListener
{
  private ActionListAdapter adapter;

  HomeClickListener(ActionListAdapter paramActionListAdapter)
  {
    this.adapter = paramActionListAdapter;
  }

  /**
   * Closes the menu first, then brings the main activity forward.
   */
  public final void onClick(View paramView)
  {
    this.adapter.menuBar.toggle();
    Intent localIntent = new Intent(this.adapter.activity, main.class);
    // Clear-top plus single-top reuses a main instance already in the task and closes the
    // activities above it, instead of stacking a new one.
    localIntent.setFlags(67108864);
    localIntent.addFlags(536870912);
    this.adapter.activity.startActivity(localIntent);
  }
}
