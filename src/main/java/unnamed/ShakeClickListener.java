/*
 * Runs the first action of the shake result when the result view is clicked, so the result must
 * have at least one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.CShakeView;

final class ShakeClickListener implements View.OnClickListener{
	private ShakeResultTask holder;

	ShakeClickListener(ShakeResultTask holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		ActionHandler.handleAction(CShakeView.getActivity(this.holder.shakeView), (ActionItem) CShakeView.getShakeResult(this.holder.shakeView).actions.get(0), null);
	}
}
