/*
 * Posted to the detail view's handler when the server rejects an add-to-cart request, it shows the
 * status message from the parsed CartAddResult as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.view.WeShopDetailPageView;

final class AddToCartFailRunnable implements Runnable {
	
	private AddToCartRunnable task;
	private CartAddResult result;

	AddToCartFailRunnable(AddToCartRunnable r, CartAddResult cartAddResult) {
		task = r;
		result = cartAddResult;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopDetailPageView.getActivity(task.listener.view),
				result.status.message,
				Toast.LENGTH_SHORT).show();
	}
}
