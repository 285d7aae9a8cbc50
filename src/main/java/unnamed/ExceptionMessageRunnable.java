/*
 * Shows the message of an exception caught during the evaluation submit in the evaluation view.
 * The submit task posts it through the view's handler.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopEvaluationView;

final class ExceptionMessageRunnable implements Runnable {
	private EvaluationSubmitTask outer;
	private Exception error;
	
	ExceptionMessageRunnable(EvaluationSubmitTask outer, Exception error) {
		this.outer = outer;
		this.error = error;
	}
	
	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(outer.outer.view, WeShopEvaluationView.getActivity(outer.outer.view), error.getMessage());
	}
}
