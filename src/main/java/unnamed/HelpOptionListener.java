/*
 * Opens the help page through ActionHandler when its row is tapped, using a fresh ActionItem whose
 * only set field is pageId "help".
 */
package unnamed;

import android.view.View;

/** Row 5: the platform's "使用帮助" page. */
final class HelpOptionListener
  implements View.OnClickListener
{
  private OptionListAdapter adapter;

  HelpOptionListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    ActionItem page = new ActionItem();
    page.pageId = "help";
    ActionHandler.handleAction(this.adapter.activity, page, null);
  }
}
