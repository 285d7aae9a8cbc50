/*
 * On any click, switches the detail page view to tab 2; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopDetailPageView;

/**选项卡标签2点击监听器
 */
public final class TabTwoClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;
	
	public TabTwoClickListener(WeShopDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		view.setTab(2);
	}
}
