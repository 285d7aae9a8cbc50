/*
 * Shows the loading dialog and starts a new thread running WeShopCityListLoader, which loads the
 * city list off the UI thread and dismisses the dialog when it finishes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopReceiverAddressAddView;

public final class WeShopReceiverAddressAddClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView addView;

  public WeShopReceiverAddressAddClickListener(WeShopReceiverAddressAddView addView)
  {
    this.addView = addView;
  }

  public final void onClick(View view)
  {
    this.addView.loadingDialog.show();
    new Thread(new WeShopCityListLoader(this)).start();
  }
}
