/*
 * Dismisses the dialog it is attached to when clicked, so nothing else happens and HTML mode stays
 * open.
 */
package unnamed;

import android.content.DialogInterface;

/** Keeps HTML mode open. */
final class CancelExitClickListener implements DialogInterface.OnClickListener
{
  CancelExitClickListener(HtmlDragTouchListener owner)
  {
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
