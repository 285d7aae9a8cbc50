/*
 * Handles the logout row of the option list by asking for confirmation in a dialog before logging
 * out.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2880658.R;

/** Row 7: asks before logging out. */
final class LogoutOptionListener
  implements View.OnClickListener
{
  final OptionListAdapter adapter;

  LogoutOptionListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    // OK passes this listener to LogoutClickListener, which can reach the adapter through its
    // field; Cancel has no listener, so it only closes the dialog.
    new AlertDialog.Builder(this.adapter.activity).setTitle(R.string.label_message_dialog).setMessage(R.string.confirm_logout)
        .setPositiveButton(R.string.button_ok, new LogoutClickListener(this)).setNegativeButton(R.string.button_cancel, null).show();
  }
}
