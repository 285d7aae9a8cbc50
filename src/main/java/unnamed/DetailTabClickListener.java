/*
 * Switches the detail page to tab 0 on every click, whichever view was tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopDetailPageView;

/**
 * TAB点击监听器
 */
public final class DetailTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public DetailTabClickListener(final WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v) {
		this.detailView.setTab(0);
	}
}
