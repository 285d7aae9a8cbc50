/*
 * On click, performs the data source's first item through the action view. The page id comes from
 * the view's own action data, not from the data source.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.ActionView;

public final class FirstItemClickListener
 implements View.OnClickListener
{
  private ActionView actionView;
  private ActionData dataSource;

  public FirstItemClickListener(ActionView actionView, ActionData dataSource)
  {
    this.actionView = actionView;
    this.dataSource = dataSource;
  }

  public final void onClick(View view)
  {
    ActionView.performAction(this.actionView, ActionView.getActivity(this.actionView), (ActionItem)this.dataSource.items.get(0), ActionView.getActionData(this.actionView).pageId);
  }
}
