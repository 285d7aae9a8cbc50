package unnamed;

import android.view.View;

/** Row 4: the platform's "关于我们" page. */
final class OptionItemClickListener4
  implements View.OnClickListener
{
  private OptionListAdapter adapter;

  OptionItemClickListener4(OptionListAdapter adapter)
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
