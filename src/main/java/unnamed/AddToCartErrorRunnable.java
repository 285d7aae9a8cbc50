package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopDetailPageView;

/**
 * Shows the exception's message, or the network error when it has none, after the add-to-cart
 * request throws.
 */
final class AddToCartErrorRunnable implements Runnable {
	
	private AddToCartRunnable task;
	private Exception error;

	AddToCartErrorRunnable(AddToCartRunnable r, Exception exception) {
		task = r;
		error = exception;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopDetailPageView.getActivity(task.listener.view),
				error.getMessage() != null ? error.getMessage() : WeShopDetailPageView.getActivity(task.listener.view).getString(R.string.message_network_error),
				Toast.LENGTH_SHORT).show();
	}
}
