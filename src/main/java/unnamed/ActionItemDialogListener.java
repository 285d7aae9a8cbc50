package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.ActionView;

/**
 * Dialog options are the page actions in order, then a load-more entry when more remain; the final
 * option closes the activity.
 */
public final class ActionItemDialogListener
 implements DialogInterface.OnClickListener
{
  private ActionView actionView;
  private LoadResult pageData;
  private CharSequence[] options;

  public ActionItemDialogListener(ActionView paramActionView, LoadResult paramLoadResult, CharSequence[] paramArrayOfCharSequence)
  {
    this.actionView = paramActionView;
    this.pageData = paramLoadResult;
    this.options = paramArrayOfCharSequence;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Indexes below actions.size() map one to one onto the actions list.
    if (paramInt < this.pageData.actions.size())
    {
      ActionHandler.handleAction(ActionView.getActivity(this.actionView), (ActionItem)this.pageData.actions.get(paramInt), null);
    }
    else if ((paramInt == this.pageData.actions.size()) && (!this.pageData.noRetry))
    {
      // The entry after the actions loads more of them
      ActionView.getLoadingDialog(this.actionView).show();
      new Thread(ActionView.getLoadRunnable(this.actionView)).start();
    }
    else if (paramInt == -1 + this.options.length)
    {
      ActionView.getActivity(this.actionView).finish();
    }
  }
}
