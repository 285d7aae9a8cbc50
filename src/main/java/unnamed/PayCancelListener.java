package unnamed;

import android.content.DialogInterface;

/** Gives up the payment plugin; the pay list stays for another way to pay. */
final class PayCancelListener
  implements DialogInterface.OnClickListener
{
  PayCancelListener(PayTask task)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
