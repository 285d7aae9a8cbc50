/*
 * Asks for confirmation on a click; only the positive button reaches PayConfirmDialogListener,
 * while the negative button has no listener and just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2880658.WeShopPayActivity;

public final class PayConfirmClickListener
  implements View.OnClickListener
{
  final WeShopPayActivity activity;

  public PayConfirmClickListener(WeShopPayActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165385).setPositiveButton(2131165221, new PayConfirmDialogListener(this)).setNegativeButton(2131165222, null).show();
  }
}
