package unnamed;

import android.content.DialogInterface;

/** The OK button of the notice that a region has no regions under it; the pick stays on this level. */
final class NoChildDialogListener implements DialogInterface.OnClickListener
{
  NoChildDialogListener(CityDrillDownTask task)
  {
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
