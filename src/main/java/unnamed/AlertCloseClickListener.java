package unnamed;

import android.content.DialogInterface;

/** Closes the dialog of an HTML-mode page's alert. */
final class AlertCloseClickListener implements DialogInterface.OnClickListener
{
  AlertCloseClickListener(FileChooserChromeClient owner)
  {
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
