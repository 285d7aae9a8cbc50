/*
 * Runs on the worker thread that ExpandPanelClickListener starts: it reads the item ID, SKU ID and
 * picked quantity from the detail view, requests the cart-add URL, and posts a success, failure or
 * error runnable to the view's handler so that the toasts and badge changes run there.
 */
package unnamed;

import android.os.Handler;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.view.WeShopDetailPageView;

final class AddToCartRunnable implements Runnable {
	
	/**
	 * The posted success, failure and error runnables reach the detail view through
	 * task.listener.view, so this field must hold the listener that started the request.
	 */
	final ExpandPanelClickListener listener;
	
	AddToCartRunnable(ExpandPanelClickListener l) {
		listener = l;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopDetailPageView.getActivity(listener.view);
			long itemId = WeShopDetailPageView.getItemId(listener.view);
			long skuId = WeShopDetailPageView.getSkuId(listener.view);
			int count = WeShopDetailPageView.getNumberPicker(listener.view).getValue();
			// For example, item 12, SKU 5 and a count of 2 give a query of
			// ItemID=12&SkuId=5&Num=2, followed by the common parameters.
			String urlString = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsShopCartAdd." + ServerConfig.pageExtension + 
            "?ItemID=" + itemId + "&SkuId=" + skuId + 
            "&Num=" + count + ServerConfig.getCommonParams(activity);
            CartAddResult result = new CartAddResult(HttpClient.request(
                    activity, urlString, 0, true, false));
            if (result.status.success) {
				// A successful response with a count of zero or less posts nothing, so only the
				// dialog dismissal below runs.
				if (result.count > 0) {
					Handler handler = WeShopDetailPageView.getHandler(listener.view);
					AddToCartSuccessRunnable success = new AddToCartSuccessRunnable(this, result);
					handler.post(success);
				}
			} else {
				WeShopDetailPageView.getHandler(listener.view).post(new AddToCartFailRunnable(this, result));
			}
			WeShopDetailPageView.getProgressDialog(listener.view).dismiss();
		} catch (Exception exception) {
			exception.printStackTrace();
			WeShopDetailPageView.getProgressDialog(listener.view).dismiss();
			WeShopDetailPageView.getHandler(listener.view).post(new AddToCartErrorRunnable(this, exception));
		}
	}
}
