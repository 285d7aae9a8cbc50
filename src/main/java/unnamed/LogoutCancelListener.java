package unnamed;

import android.content.DialogInterface;

/** Declines the logout: the dialog closes and the screen stays. */
final class LogoutCancelListener
  implements DialogInterface.OnClickListener
{
  LogoutCancelListener(UserAccountClickListener owner)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
