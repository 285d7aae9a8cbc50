/*
 * Opens the "about" page on a click by passing an ActionItem with that pageId, and no inner item,
 * to ActionHandler.handleAction.
 */
package unnamed;

import android.view.View;

/** Row 4: the platform's "关于我们" page. */
final class AboutOptionListener
  implements View.OnClickListener
{
  private OptionListAdapter adapter;

  AboutOptionListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    ActionItem page = new ActionItem();
    page.pageId = "about";
    ActionHandler.handleAction(this.adapter.activity, page, null);
  }
}
