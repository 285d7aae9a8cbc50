/*
 * When the dialog button is pressed, starts PayCheckTask on a new thread with this listener and
 * the dialog, so the network check runs off the UI thread; resultCode is kept here for
 * PaySuccessTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.WeShopPayActivity;

public final class PayCheckDialogListener
  implements DialogInterface.OnClickListener
{
  final WeShopPayActivity activity;
  final int resultCode;

  public PayCheckDialogListener(WeShopPayActivity activity, int resultCode)
  {
    this.activity = activity;
    this.resultCode = resultCode;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(new PayCheckTask(this, dialog)).start();
  }
}
