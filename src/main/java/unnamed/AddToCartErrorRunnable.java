package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.view.WeShopDetailPageView;

/**
 * Shows the exception's message after the add-to-cart request throws.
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
				error.getMessage().toString(),
				Toast.LENGTH_SHORT).show();
	}
}
