/*
 * Retry button of the load-error dialog: shows the grid's progress dialog again and reruns the
 * grid's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.CListGridView;

/**
 * 错误提示中的重试监听器
 *
 */
final class ErrorDialogRetryListener implements
		DialogInterface.OnClickListener {
	
	private ErrorDialogTask task;
    ErrorDialogRetryListener(ErrorDialogTask task) {
    	this.task = task;
    }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		CListGridView.getProgressDialog(task.parent.gridView).show();
    	new Thread(CListGridView.getLoadTask(task.parent.gridView)).start();
	}
}
