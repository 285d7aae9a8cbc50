/*
 * Reacts to a pick in a dialog that lists the page's actions, then an optional load-more entry,
 * then a closing entry. The picked index alone selects which branch runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.ActionView;

public final class ActionItemDialogListener
 implements DialogInterface.OnClickListener
{
  private ActionView actionView;
  private LoadResult pageData;
  private CharSequence[] options;

  public ActionItemDialogListener(ActionView actionView, LoadResult pageData, CharSequence[] options)
  {
    this.actionView = actionView;
    this.pageData = pageData;
    this.options = options;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Indices below the action count map straight onto actions, so index 0 runs the first action.
    if (which < this.pageData.actions.size())
    {
      ActionHandler.handleAction(ActionView.getActivity(this.actionView), (ActionItem)this.pageData.actions.get(which), null);
    }
    else if ((which == this.pageData.actions.size()) && (!this.pageData.noRetry))
    {
      // The entry after the actions loads more of them
      ActionView.getLoadingDialog(this.actionView).show();
      new Thread(ActionView.getLoadRunnable(this.actionView)).start();
    }
    else if (which == -1 + this.options.length)
    {
      ActionView.getActivity(this.actionView).finish();
    }
  }
}
