/*
 * Runnable that fades the activity's popup view from full to zero opacity over 1000 ms, then sets
 * it GONE so it no longer takes layout space.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2880658.HtmlModeActivity;

public final class HideViewTask implements Runnable {
	private HtmlModeActivity activity;
	
	public HideViewTask(HtmlModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		AlphaAnimation aa = new AlphaAnimation(1.0F, 0.0F);
		aa.setDuration(1000);
		HtmlModeActivity.getPopupView(this.activity).startAnimation(aa);
		HtmlModeActivity.getPopupView(this.activity).setVisibility(View.GONE);
	}
}
