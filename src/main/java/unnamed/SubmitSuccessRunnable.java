/*
 * After a successful API submit, shows the finish toast, sets the activity result to 222 and
 * closes the activity; the server-URL path uses result 60235 instead.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopEvaluationView;

final class SubmitSuccessRunnable implements Runnable {
	private EvaluationSubmitTask outer;
	
	SubmitSuccessRunnable(EvaluationSubmitTask outer) {
		this.outer = outer;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(outer.outer.view), R.string.msg_commit_finish, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(outer.outer.view).setResult(222);
		WeShopEvaluationView.getActivity(outer.outer.view).finish();
	}
}
