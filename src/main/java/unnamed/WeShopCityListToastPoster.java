/*
 * Shows a fixed string resource as a message on the address-add view. WeShopCityListErrorPoster
 * posts it to the UI handler, and it reaches the view through the poster, loader and listener
 * chain.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopReceiverAddressAddView;

final class WeShopCityListToastPoster
  implements Runnable
{
  private WeShopCityListErrorPoster poster;

  WeShopCityListToastPoster(WeShopCityListErrorPoster poster)
  {
    this.poster = poster;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.poster.loader.listener.addView, WeShopReceiverAddressAddView.getActivity(this.poster.loader.listener.addView), this.poster.loader.listener.addView.getResources().getString(2131165578));
  }
}
