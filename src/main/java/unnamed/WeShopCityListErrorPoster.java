/*
 * Runs on the loader thread and posts a WeShopCityListToastPoster to the address view's UI
 * handler, so the fixed message is shown on the UI thread.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopReceiverAddressAddView;

final class WeShopCityListErrorPoster
  implements Runnable
{
  final WeShopCityListLoader loader;

  WeShopCityListErrorPoster(WeShopCityListLoader loader)
  {
    this.loader = loader;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.getUiHandler(this.loader.listener.addView).post(new WeShopCityListToastPoster(this));
  }
}
