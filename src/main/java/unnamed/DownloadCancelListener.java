/*
 * Closes the download prompt without starting anything when its negative button is pressed; the
 * constructor keeps nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/** Declined download: the dialog closes. */
final class DownloadCancelListener implements DialogInterface.OnClickListener
{
  DownloadCancelListener(DownloadListener owner)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
