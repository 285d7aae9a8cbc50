/*
 * Loads the top level of the city list on the background thread started by
 * WeShopReceiverAddressAddClickListener and reacts to the result. A failed status posts
 * WeShopCityListUpdater with the server's message. A successful list with children opens a
 * BaseActivity for picking, and a successful list without children posts
 * WeShopCityListErrorPoster. Any exception posts a network error message, and the loading dialog
 * shown by the click listener is dismissed on each path.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopReceiverAddressAddView;

final class WeShopCityListLoader
  implements Runnable
{
  final WeShopReceiverAddressAddClickListener listener;

  WeShopCityListLoader(WeShopReceiverAddressAddClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      CityListResult cityListResult = ApiClient.loadCityList(WeShopReceiverAddressAddView.getActivity(this.listener.addView), 1);
      if (!cityListResult.status.success)
      {
        WeShopReceiverAddressAddView.getUiHandler(this.listener.addView).post(new WeShopCityListUpdater(this, cityListResult));
      }
      else if (cityListResult.hasChildren)
      {
        Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.listener.addView), BaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cityListInfo", cityListResult);
        // The picker starts at level 0 with the whole result under cityListInfo and an ActionItem
        // of type 200005. Request code 60234 is the code WeShopReceiverAddressCityResultListener
        // checks for.
        bundle.putInt("level", 0);
        intent.putExtras(bundle);
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200005;
        intent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressAddView.getActivity(this.listener.addView).startActivityForResult(intent, 60234);
      }
      else
      {
        WeShopReceiverAddressAddView.getUiHandler(this.listener.addView).post(new WeShopCityListErrorPoster(this));
      }
      // Dismissed after the branch so the dialog closes whichever way the result went; the catch
      // repeats the call because this line is skipped on an exception.
      this.listener.addView.loadingDialog.dismiss();
    }
    catch (Exception e)
    {
      this.listener.addView.loadingDialog.dismiss();
      e.printStackTrace();
      WeShopReceiverAddressAddView.getUiHandler(this.listener.addView).post(() -> WeShopReceiverAddressAddView.showMessage(this.listener.addView,
          WeShopReceiverAddressAddView.getActivity(this.listener.addView), WeShopReceiverAddressAddView.getActivity(this.listener.addView).getString(R.string.message_network_error)));
    }
  }
}
