/*
 * After a successful server-URL submit, shows the finish toast, sets the activity result to 60235
 * and closes the activity; the API path uses a separate runnable with result 222.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopEvaluationView;

final class SubmitFinishRunnable implements Runnable {
	private EvaluationSubmitTask outer;
	
	SubmitFinishRunnable(EvaluationSubmitTask outer) {
		this.outer = outer;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(outer.outer.view), R.string.msg_commit_finish, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(outer.outer.view).setResult(60235);
		WeShopEvaluationView.getActivity(outer.outer.view).finish();
	}
}
