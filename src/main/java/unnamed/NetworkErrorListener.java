/*
 * Baidu map SDK listener that logs network and permission state errors through ApiClient. It shows
 * the network warning toast using the global MyApplication instance.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.MyApplication;
import cn.zhui.client2880658.R;

import com.baidu.mapapi.MKGeneralListener;

public final class NetworkErrorListener implements MKGeneralListener {
	@Override
	public final void onGetNetworkState(int iError) {
		ApiClient.log(
				"MyGeneralListener",
				"onGetNetworkState error is " + iError);
		
		Toast.makeText(
				MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(R.string.warn_network_error),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState(int iError) {
		ApiClient.log(
				"MyGeneralListener",
				"onGetPermissionState error is " + iError);
		
		// Only permission code 0 shows the warning and clears permissionGranted on the
		// application. Other codes are only logged.
		if (iError == 0)
		{
			Toast.makeText(
					MyApplication.instance.getApplicationContext(),
					MyApplication.instance.getString(R.string.warn_network_error),
					Toast.LENGTH_LONG).show();
			
			MyApplication.instance.permissionGranted = false;
		}
	}
}
