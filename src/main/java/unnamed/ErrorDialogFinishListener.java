/*
 * Exit button of the load-error dialog: closes the activity hosting the grid view, reached through
 * the owning ErrorDialogTask's parent load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.CListGridView;

/**
 * 错误提示中的退出监听器
 *
 */
final class ErrorDialogFinishListener implements
		DialogInterface.OnClickListener {
	private ErrorDialogTask task;
    ErrorDialogFinishListener(ErrorDialogTask task) {
    	this.task = task;
    }
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getActivity(task.parent.gridView).finish();
	}
}
