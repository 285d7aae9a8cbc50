/*
 * Receives the result of the city picker opened with request code 60234 and copies the chosen
 * entries into the address-add view. The list returned under preCity is stored in the view. Its
 * first, second and third entries, when present, fill the province, city and district text and ids
 * in the view's receiver info.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2880658.view.WeShopReceiverAddressAddView;

public final class WeShopReceiverAddressCityResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressAddView view;

  public WeShopReceiverAddressCityResultListener(WeShopReceiverAddressAddView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only result code 10000 for request 60234 is handled; any other result, including a cancelled
    // picker, leaves the view unchanged.
    if ((requestCode == 60234) && (resultCode == 10000))
    {
      WeShopReceiverAddressAddView.setSelectedCities(this.view, data.getParcelableArrayListExtra("preCity"));
      // Levels are filled in order and stop at the list length: a list of two sets province and
      // city but leaves the district text and id as they were.
      if ((WeShopReceiverAddressAddView.getSelectedCities(this.view) != null) && (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 0))
      {
        WeShopReceiverAddressAddView.getProvinceView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).name);
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId = ((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).id;
        if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 1)
        {
          WeShopReceiverAddressAddView.getCityView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).name);
          WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = ((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).id;
          if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 2)
          {
            WeShopReceiverAddressAddView.getDistrictView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).name);
            WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId = ((CityItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).id;
          }
        }
      }
    }
  }
}
