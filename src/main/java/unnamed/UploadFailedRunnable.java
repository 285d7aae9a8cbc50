/*
 * Posted to the evaluation view's UI handler when ImageUploadTask catches an exception. It resets
 * that task's item to progress 0, makes it deletable again and redraws the grid.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopEvaluationView;

final class UploadFailedRunnable implements Runnable {

	private ImageUploadTask task;

	UploadFailedRunnable(ImageUploadTask t) {
		task = t;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.getPicAdapter(task.evaluationView).getEvaluationItem(task.position).progress = 0;
        WeShopEvaluationView.getPicAdapter(task.evaluationView).getEvaluationItem(task.position).deletable = 1;
        WeShopEvaluationView.getPicAdapter(task.evaluationView).notifyDataSetChanged();
	}
}
