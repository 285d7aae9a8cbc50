/*
 * Shows the detail view's loading dialog and starts WeShopReceiverAddressDeleteTask on a new
 * thread, which sends the address update and closes the dialog afterwards.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopReceiverAddressDetailView;

public final class WeShopReceiverAddressDeleteClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressDetailView view;

  public WeShopReceiverAddressDeleteClickListener(WeShopReceiverAddressDetailView view)
  {
    this.view = view;
  }

  public final void onClick(View view)
  {
    WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
    new Thread(new WeShopReceiverAddressDeleteTask(this)).start();
  }
}
