/*
 * A single button with two roles on the detail page. While the panel is collapsed, a click shows
 * it, turns the arrow by 180 degrees on Honeycomb and later, where setRotation exists, and starts
 * ScrollAnimTask with the panel height and 15. Otherwise it shows the progress dialog and runs
 * AddToCartRunnable on a new thread.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2880658.view.WeShopDetailPageView;

public final class ExpandPanelClickListener implements android.view.View.OnClickListener {
	
	final WeShopDetailPageView view;
	
	public ExpandPanelClickListener(WeShopDetailPageView v) {
		super();
		view = v;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopDetailPageView.isCollapsed(view)) {
			WeShopDetailPageView.getExpandPanel(view).setVisibility(View.VISIBLE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	            WeShopDetailPageView.getArrowView(view).setRotation(180F);
	        }
			new ScrollAnimTask(view).execute(
					new Integer[] {
							Math.abs(WeShopDetailPageView.getExpandPanel(view).getHeight()),
					15});
		} else {
			WeShopDetailPageView.getProgressDialog(view).show();
			new Thread(new AddToCartRunnable(this)).start();
		}
	}
}
