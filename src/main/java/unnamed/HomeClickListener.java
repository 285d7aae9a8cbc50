/*
 * Closes or opens the menu, then returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.main;

final class HomeClickListener
  implements View.OnClickListener
{
  private ActionListAdapter adapter;

  HomeClickListener(ActionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    this.adapter.menuBar.toggle();
    Intent intent = new Intent(this.adapter.activity, main.class);
    // Clear-top plus single-top reuses an existing main activity and closes those above it instead
    // of creating a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.activity.startActivity(intent);
  }
}
