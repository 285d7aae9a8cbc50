/*
 * Hides the loading indicator of the given friend dynamic view when run, for example after being
 * posted to a handler.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopFriendDynamicView;

public final class DynamicHideLoadingTask implements Runnable {
	private WeShopFriendDynamicView view;

	public DynamicHideLoadingTask(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopFriendDynamicView.hideLoading(this.view);
	}

}
