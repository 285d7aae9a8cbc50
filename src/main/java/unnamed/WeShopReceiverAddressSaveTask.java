package unnamed;

import android.content.Intent;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

/**
 * Saves the receiver address off the UI thread. It adds a new address when not in modify mode.
 * Otherwise it updates the existing one through ApiClient.updateReceiver.
 */
final class WeShopReceiverAddressSaveTask
  implements Runnable
{
  final WeShopReceiverAddressSaveClickListener listener;

  WeShopReceiverAddressSaveTask(WeShopReceiverAddressSaveClickListener paramWeShopReceiverAddressSaveClickListener)
  {
    this.listener = paramWeShopReceiverAddressSaveClickListener;
  }

  public final void run()
  {
    try
    {
      if (!WeShopReceiverAddressAddView.isModify(this.listener.addView))
      {
        BaseActivity localBaseActivity = WeShopReceiverAddressAddView.getActivity(this.listener.addView);
        ReceiverInfo localReceiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView);
        // The four typed text fields are URL-encoded. The ids, area code, phone fields and
        // IsDefault are appended directly.
        String str = ServerConfig.getBaseUrl(localBaseActivity, "") + "/weshop/user/WsReceiverAdd." + ServerConfig.pageExtension + "?Province=" + localReceiverInfo.provinceId + "&City=" + localReceiverInfo.cityId + "&District=" + localReceiverInfo.districtId + "&postCode=" + URLEncoder.encode(localReceiverInfo.postCode) + "&address=" + URLEncoder.encode(localReceiverInfo.address) + "&receiverName=" + URLEncoder.encode(localReceiverInfo.receiverName) + "&mobileNumber=" + URLEncoder.encode(localReceiverInfo.mobileNumber) + "&areaCode=" + localReceiverInfo.areaCode + "&phoneNumber=" + localReceiverInfo.phoneNumber + "&phoneExt=" + localReceiverInfo.phoneExt + "&IsDefault=" + localReceiverInfo.isDefault + ServerConfig.getCommonParams(localBaseActivity);
        SaveAddressResult localSaveAddressResult = new SaveAddressResult(HttpClient.request(localBaseActivity, str, 0, true, false));
        if (localSaveAddressResult.status.success)
        {
          Intent localIntent = new Intent();
          // On success the server-assigned id is stored, and the receiver info is returned with
          // result code 10003. An update returns 10001 instead, so the caller can tell an add from
          // an edit.
          WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView).id = localSaveAddressResult.id;
          localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView));
          WeShopReceiverAddressAddView.getActivity(this.listener.addView).setResult(10003, localIntent);
          WeShopReceiverAddressAddView.getActivity(this.listener.addView).finish();
        }
        else
        {
          // A failed add posts the server status message to the UI thread.
          WeShopReceiverAddressAddView.getUiHandler(this.listener.addView).post(new WeShopReceiverAddressSaveSuccessPoster(this, localSaveAddressResult));
        }
      }
      else
      {
        LoadResult localLoadResult = ApiClient.updateReceiver(WeShopReceiverAddressAddView.getActivity(this.listener.addView), WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView));
        if (localLoadResult.success)
        {
          Intent localIntent = new Intent();
          localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView));
          WeShopReceiverAddressAddView.getActivity(this.listener.addView).setResult(10001, localIntent);
          WeShopReceiverAddressAddView.getActivity(this.listener.addView).finish();
        }
        else
        {
          WeShopReceiverAddressAddView.getUiHandler(this.listener.addView).post(new WeShopReceiverAddressSaveResultPoster(this, localLoadResult));
        }
      }
      // The dialog is closed on every path, including when an exception is thrown.
      this.listener.addView.loadingDialog.dismiss();
    }
    catch (Exception localException)
    {
      this.listener.addView.loadingDialog.dismiss();
      localException.printStackTrace();
      WeShopReceiverAddressAddView.getUiHandler(this.listener.addView).post(() -> WeShopReceiverAddressAddView.showMessage(this.listener.addView,
          WeShopReceiverAddressAddView.getActivity(this.listener.addView), WeShopReceiverAddressAddView.getActivity(this.listener.addView).getString(R.string.message_network_error)));
    }
  }
}
