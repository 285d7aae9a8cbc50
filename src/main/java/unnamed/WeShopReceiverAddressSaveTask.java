/*
 * Saves the receiver address on the thread started by WeShopReceiverAddressSaveClickListener,
 * choosing between adding and updating by the view's isModify flag. A new address is sent as query
 * parameters on a URL built here; on success it gets the returned id and is handed back with
 * result code 10003. An existing one goes through ApiClient.updateReceiver and returns with 10001.
 * Failures post the server's message to the UI handler, exceptions post a network error, and the
 * loading dialog is dismissed on each path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class WeShopReceiverAddressSaveTask
  implements Runnable
{
  final WeShopReceiverAddressSaveClickListener listener;

  WeShopReceiverAddressSaveTask(WeShopReceiverAddressSaveClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      if (!WeShopReceiverAddressAddView.isModify(this.listener.addView))
      {
        BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.listener.addView);
        ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView);
        // Post code, address, name and mobile number are URL-encoded. The ids, areaCode, phone
        // number, extension and default flag are appended as they are, so IsDefault reads true or
        // false.
        String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/user/WsReceiverAdd." + ServerConfig.pageExtension + "?Province=" + receiverInfo.provinceId + "&City=" + receiverInfo.cityId + "&District=" + receiverInfo.districtId + "&postCode=" + URLEncoder.encode(receiverInfo.postCode) + "&address=" + URLEncoder.encode(receiverInfo.address) + "&receiverName=" + URLEncoder.encode(receiverInfo.receiverName) + "&mobileNumber=" + URLEncoder.encode(receiverInfo.mobileNumber) + "&areaCode=" + receiverInfo.areaCode + "&phoneNumber=" + receiverInfo.phoneNumber + "&phoneExt=" + receiverInfo.phoneExt + "&IsDefault=" + receiverInfo.isDefault + ServerConfig.getCommonParams(activity);
        SaveAddressResult result = new SaveAddressResult(HttpClient.request(activity, url, 0, true, false));
        if (result.status.success)
        {
          Intent intent = new Intent();
          // The new id is written into the receiver info before it goes into the intent, so the
          // caller gets the saved address with its id.
          WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView).id = result.id;
          intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView));
          WeShopReceiverAddressAddView.getActivity(this.listener.addView).setResult(10003, intent);
          WeShopReceiverAddressAddView.getActivity(this.listener.addView).finish();
        }
        else
        {
          WeShopReceiverAddressAddView.getUiHandler(this.listener.addView).post(new WeShopReceiverAddressSaveSuccessPoster(this, result));
        }
      }
      else
      {
        LoadResult loadResult = ApiClient.updateReceiver(WeShopReceiverAddressAddView.getActivity(this.listener.addView), WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView));
        if (loadResult.success)
        {
          Intent intent = new Intent();
          intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView));
          // The update path returns 10001 rather than 10003, so the two outcomes carry different
          // result codes.
          WeShopReceiverAddressAddView.getActivity(this.listener.addView).setResult(10001, intent);
          WeShopReceiverAddressAddView.getActivity(this.listener.addView).finish();
        }
        else
        {
          WeShopReceiverAddressAddView.getUiHandler(this.listener.addView).post(new WeShopReceiverAddressSaveResultPoster(this, loadResult));
        }
      }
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
