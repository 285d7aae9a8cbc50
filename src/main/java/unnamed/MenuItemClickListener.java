package unnamed;

import android.view.View;

/** A menu entry of its own: closes the menu and routes its action. */
final class MenuItemClickListener
  implements View.OnClickListener
{
  private ActionListAdapter adapter;
  private ActionItem item;

  MenuItemClickListener(ActionListAdapter adapter, ActionItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    this.adapter.menuBar.toggle();
    ActionHandler.handleAction(this.adapter.activity, this.item, null);
  }
}
