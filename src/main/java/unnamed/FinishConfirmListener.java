/*
 * On confirmation, sets the finish view's activity result to 1, the same code that
 * FinishBackListener sets on back.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopFinishView;

public final class FinishConfirmListener implements ConfirmListener {
	private WeShopFinishView view;

	public FinishConfirmListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onConfirm() {
		WeShopFinishView.getActivity(this.view).setResult(1);
	}
}
