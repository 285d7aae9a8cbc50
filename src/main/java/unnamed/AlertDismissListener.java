package unnamed;

import android.content.DialogInterface;

/** Closes the dialog of an embedded page's alert. */
final class AlertDismissListener implements DialogInterface.OnClickListener
{
  AlertDismissListener(InnerChromeClient client)
  {
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
