/*
 * Runnable that shows an alert with the exception's message and two buttons: retry, which reloads
 * the grid, and exit, which closes the activity. GridLoadTask posts it to the grid's handler when
 * loading throws.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.CListGridView;

/**
 * 错误提示对话框
 *
 */
final class ErrorDialogTask implements Runnable {
    private Exception error;
 
    ErrorDialogTask(GridLoadTask parent, Exception error) {
    	this.parent = parent;
        this.error = error;
    }
 
    /**
     * Package-visible so both button listeners can reach the grid view through the failed load
     * task.
     */
    final GridLoadTask parent;
    @Override
    public final void run() {
        try
        {
            new AlertDialog.Builder(CListGridView.getActivity(parent.gridView))
            .setIcon(R.drawable.header_logo)
            .setTitle(R.string.error_notice)
            .setMessage(this.error.getMessage())
            .setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this))
            .setNegativeButton(R.string.exit, new ErrorDialogFinishListener(this))
            .show();
        }catch(Exception e)
        {
        	
        }
    }

}
