/*
 * Runs on the detail view's handler after a successful add-to-cart with a positive count. It shows
 * the success toast, reveals the cart badge with the server's count, stores that count in
 * MyApplication.cartCount and dismisses the progress dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2880658.MyApplication;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable implements Runnable {
	
	private AddToCartRunnable task;
	private CartAddResult result;

	AddToCartSuccessRunnable(AddToCartRunnable r, CartAddResult cartAddResult) {
		task = r;
		result = cartAddResult;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopDetailPageView.getActivity(task.listener.view),
				WeShopDetailPageView.getActivity(task.listener.view).getResources().getString(R.string.cart_add_success),
				Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.getCartCountView(task.listener.view).setVisibility(View.VISIBLE);
		// Adding an empty string turns the int count into text, because setText with an int would
		// be read as a resource ID.
		WeShopDetailPageView.getCartCountView(task.listener.view).setText(result.count + "");
		MyApplication.cartCount = result.count;
		WeShopDetailPageView.getProgressDialog(task.listener.view).dismiss();
	}
}
