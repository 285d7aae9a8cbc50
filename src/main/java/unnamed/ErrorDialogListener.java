package unnamed;

import android.content.DialogInterface;

/** The OK button of the server's message when the regions under one can't be had. */
final class ErrorDialogListener implements DialogInterface.OnClickListener
{
  ErrorDialogListener(CityDrillDownTask task)
  {
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
