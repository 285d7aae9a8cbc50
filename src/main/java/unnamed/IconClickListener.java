/*
 * Click listener on the popup icon. When the loader has items, it runs the first ActionItem
 * through ActionHandler, removes the pending hide task from the activity's Handler, and hides the
 * popup at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
	private IconLoaderTask task;
	
	IconClickListener(IconLoaderTask task) {
		this.task = task;
	}
	
	@Override
	public final void onClick(View v) {
		if (this.task.items.size() > 0) {
            ActionHandler.handleAction(this.task.activity,
                    (ActionItem) this.task.items.get(0), null);
            
            this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideTask(this.task.activity));
            HtmlModeActivity.getPopupView(this.task.activity).setVisibility(
                    View.GONE);
        }
	}
}
