package unnamed;

import android.content.DialogInterface;

/** Closes the dialog of a page's alert. */
final class JsAlertDismissListener implements DialogInterface.OnClickListener
{
  JsAlertDismissListener(AlertWebChromeClient client)
  {
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
