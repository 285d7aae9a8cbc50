/*
 * Shows the status message of a failed server-URL evaluation submit in the evaluation view. The
 * submit task posts it through the view's handler.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopEvaluationView;

final class ServerFailureRunnable implements Runnable {
	private EvaluationSubmitTask outer;
	private LoadResult response;
	
	ServerFailureRunnable(EvaluationSubmitTask outer, LoadResult response) {
		this.outer = outer;
		this.response = response;
	}
	
	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(outer.outer.view, WeShopEvaluationView.getActivity(outer.outer.view), response.message);
	}
}
