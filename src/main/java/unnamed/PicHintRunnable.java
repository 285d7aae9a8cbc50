/*
 * Shows the album-picture-not-found message in the evaluation view. The pick listener posts it
 * when the view has no album covers to open.
 */
package unnamed;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopEvaluationView;

final class PicHintRunnable implements Runnable {
	private PicPickClickListener pickClickListener;
	
	PicHintRunnable(PicPickClickListener pickClickListener) {
		this.pickClickListener = pickClickListener;
	}
	
	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(pickClickListener.view, WeShopEvaluationView.getActivity(pickClickListener.view),
				WeShopEvaluationView.getActivity(pickClickListener.view).getString(R.string.album_err_pic_not_found));
	}
}
