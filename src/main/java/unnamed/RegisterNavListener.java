/*
 * When the dialog's register button is chosen, opens RegActivity with the isExtends extra set to
 * true, then finishes the host's activity so it leaves the back stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2880658.RegActivity;

final class RegisterNavListener
  implements DialogInterface.OnClickListener
{
  private UserAccountClickListener owner;

  RegisterNavListener(UserAccountClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent();
    intent.setClass(this.owner.host.activity, RegActivity.class);
    intent.putExtra("isExtends", true);
    this.owner.host.activity.startActivity(intent);
    this.owner.host.activity.finish();
  }
}
