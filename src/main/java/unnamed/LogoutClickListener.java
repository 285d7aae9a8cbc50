/*
 * Dialog button handler that confirms logout: it shows the option list's progress dialog and
 * starts LogoutRunnable on a new thread, whose success and failure steps both dismiss that dialog
 * again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.OptionListActivity;

final class LogoutClickListener
  implements DialogInterface.OnClickListener
{
  final LogoutOptionListener owner;

  LogoutClickListener(LogoutOptionListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    OptionListActivity.getProgressDialog(this.owner.adapter.activity).show();
    new Thread(new LogoutRunnable(this)).start();
  }
}
