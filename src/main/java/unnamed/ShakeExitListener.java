/*
 * Dialog button that finishes the activity hosting the shake view of the ShakeErrorDialogTask it
 * was built with.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.CShakeView;

/** Closes the shake screen after its error. */
final class ShakeExitListener implements DialogInterface.OnClickListener
{
  private final ShakeErrorDialogTask task;

  ShakeExitListener(ShakeErrorDialogTask task)
  {
    this.task = task;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // Whichever button gets this listener closes the whole screen, not only the dialog.
    CShakeView.getActivity(this.task.shakeView).finish();
  }
}
