package unnamed;

import android.content.DialogInterface;

/** Declines login and register: the dialog closes and the screen stays. */
final class LoginCancelListener
  implements DialogInterface.OnClickListener
{
  LoginCancelListener(UserAccountClickListener owner)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
