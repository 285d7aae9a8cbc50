package unnamed;

import android.view.View;

/** Row 6: the platform's "联系我们" page. */
final class OptionItemClickListener6
  implements View.OnClickListener
{
  private OptionListAdapter adapter;

  OptionItemClickListener6(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    ActionItem page = new ActionItem();
    page.pageId = "contact";
    ActionHandler.handleAction(this.adapter.activity, page, null);
  }
}
