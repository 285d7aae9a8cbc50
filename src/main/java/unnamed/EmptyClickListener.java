/*
 * Click listener that does nothing on any click; the history view passed to it is not kept.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopMessageHistoryListView;

public final class EmptyClickListener implements View.OnClickListener {
	public EmptyClickListener(WeShopMessageHistoryListView view) {
	}

	@Override
	public final void onClick(View view) {
	}
}
