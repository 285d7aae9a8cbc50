/*
 * Shows the status message from a failed API evaluation submit in the evaluation view. The submit
 * task posts it through the view's handler when the response reports no success.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopEvaluationView;

final class ApiFailureRunnable implements Runnable {
	private EvaluationSubmitTask outer;
	private SubmitResult response;
	
	ApiFailureRunnable(EvaluationSubmitTask outer, SubmitResult response) {
		this.outer = outer;
		this.response = response;
	}
	
	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(outer.outer.view, WeShopEvaluationView.getActivity(outer.outer.view), response.status.message);
	}
}
