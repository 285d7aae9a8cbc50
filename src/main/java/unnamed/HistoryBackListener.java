/*
 * Key listener for the message history view that sets the activity result to 60235 when the back
 * key is reported; any other key does nothing.
 */
package unnamed;

import android.view.KeyEvent;

import cn.zhui.client2880658.view.WeShopMessageHistoryListView;

public final class HistoryBackListener implements KeyActionListener {
	private WeShopMessageHistoryListView view;

	public HistoryBackListener(WeShopMessageHistoryListView view) {
		this.view = view;
	}

	public final void onKey(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			WeShopMessageHistoryListView.getActivity(this.view).setResult(60235);
	}
}
