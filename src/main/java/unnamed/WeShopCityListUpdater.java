/*
 * Shows the status message of a failed city list load on the address-add view;
 * WeShopCityListLoader posts it to the UI handler when the result's status is not successful.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopReceiverAddressAddView;

final class WeShopCityListUpdater
  implements Runnable
{
  private CityListResult cityList;
  private WeShopCityListLoader loader;

  WeShopCityListUpdater(WeShopCityListLoader loader, CityListResult cityList)
  {
    this.loader = loader;
    this.cityList = cityList;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.loader.listener.addView, WeShopReceiverAddressAddView.getActivity(this.loader.listener.addView), this.cityList.status.message);
  }
}
