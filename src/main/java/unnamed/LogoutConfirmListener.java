/*
 * Logs the user out once the dialog's confirm button is pressed: it empties the static
 * ServerConfig.loginString and blanks the saved login string, username and password. It then sets
 * result 1 and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener
  implements DialogInterface.OnClickListener
{
  private UserAccountClickListener owner;

  LogoutConfirmListener(UserAccountClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ServerConfig.loginString = "";
    SharedPreferences.Editor editor = this.owner.host.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
    editor.putString("loginstr", "");
    editor.putString("username", "");
    editor.putString("password", "");
    // commit writes synchronously, so the cleared credentials are stored before the activity
    // finishes.
    editor.commit();
    this.owner.host.activity.setResult(1);
    SharedPreferences sharedPreferences = this.owner.host.activity.getBaseContext().getSharedPreferences("cn.zhui.client2880658_preferences", Context.MODE_PRIVATE);
    // A second preferences file gets TSID emptied and haveSend set to false through PrefsEditor.
    PrefsEditor prefsEditor = new PrefsEditor(sharedPreferences);
    prefsEditor.putString("TSID", "");
    prefsEditor.putBoolean("haveSend", false);
    this.owner.host.activity.finish();
  }
}
