/*
 * Key listener for the finish view that sets the activity result to 1 when the back key is
 * reported; other keys are ignored.
 */
package unnamed;

import android.view.KeyEvent;

import cn.zhui.client2880658.view.WeShopFinishView;

public final class FinishBackListener implements KeyActionListener {
	private WeShopFinishView view;

	public FinishBackListener(WeShopFinishView view) {
		this.view = view;
	}

	public final void onKey(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			WeShopFinishView.getActivity(this.view).setResult(1);
		}
	}
}
