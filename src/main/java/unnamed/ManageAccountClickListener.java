/*
 * Dialog button handler that starts ManageAccountActivity from the adapter's activity with the
 * isExtends extra set to true, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2880658.ManageAccountActivity;

final class ManageAccountClickListener
  implements DialogInterface.OnClickListener
{
  private AccountOptionListener owner;

  ManageAccountClickListener(AccountOptionListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(this.owner.adapter.activity, ManageAccountActivity.class);
    intent.putExtra("isExtends", true);
    this.owner.adapter.activity.startActivity(intent);
  }
}
