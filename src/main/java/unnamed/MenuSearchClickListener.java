package unnamed;

import android.view.View;

/** The search entry: closes the menu and asks the activity for its search. */
final class MenuSearchClickListener
  implements View.OnClickListener
{
  private ActionListAdapter adapter;

  MenuSearchClickListener(ActionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    this.adapter.menuBar.toggle();
    this.adapter.activity.onSearchRequested();
  }
}
