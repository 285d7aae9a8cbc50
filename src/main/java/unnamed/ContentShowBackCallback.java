/*
 * Refresh callback that asks the view's activity to show the view's current contentshowInfo again.
 */
package unnamed;

import cn.zhui.client2880658.view.ContentShowView;

public final class ContentShowBackCallback
		implements
		RefreshCallback {

	private ContentShowView view;

	public ContentShowBackCallback(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		this.view.context.showContent(this.view.contentshowInfo);
	}
}
