/*
 * A dialog button listener that keeps nothing from its constructor and does nothing when clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.WeShopReceiverAddressAddView;

public final class WeShopDialogCancelListener
  implements DialogInterface.OnClickListener
{
  public WeShopDialogCancelListener(WeShopReceiverAddressAddView addView)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
