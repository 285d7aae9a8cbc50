/*
 * Counterpart of the removal update for a successful collect check: it shows the added toast,
 * changes the status label to the remove prompt and marks collectInfo as collected.
 * collectInfo.altItem is replaced by result.altId only when that is non-null, so a missing ID
 * keeps the previous one.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopDetailPageView;

final class CollectSuccessRunnable implements Runnable {

	private CollectCheckRunnable task;
	private CollectResult result;

    CollectSuccessRunnable(CollectCheckRunnable taskRunnable, CollectResult collectResult) {
    	task = taskRunnable;
    	result = collectResult;
    }

	@Override
	public final void run() {
		Toast.makeText(
				WeShopDetailPageView.getActivity(task.view), 
				WeShopDetailPageView.getActivity(task.view).getResources().getString(R.string.collect_added), 
				Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getStatusText(task.view).setText(R.string.collect_click_remove);
        WeShopDetailPageView.getModulePage(task.view).collectInfo.collected = true;
        if (result.altId != null)
        	WeShopDetailPageView.getModulePage(task.view).collectInfo.altItem = result.altId;
	}
}
