/*
 * Runnable that ModulePageLoader posts to the error handler after a load throws; running it shows
 * a dialog with the exception's message and a retry and an exit button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable
{

    /**
     * ModulePageErrorDialog Constructor
     *
     * @param task
     *            ModulePageLoader
     * @param e
     *            Exception
     */
    ModulePageErrorDialog(ModulePageLoader task, Exception e)
    {
        task_ = task;
        error_ = e;
    }

    /**
     * 错误提示框
     */
    @Override
    public final void run()
    {
        // Both listeners receive this object so they can reach the loader's page view through
        // task_; the dialog is built on that page's activity.
        new AlertDialog.Builder(ModulePageView.getActivity(task_.pageView_))
                .setIcon(R.drawable.icon)
                .setTitle(R.string.label_message_dialog)
                .setMessage(error_.getMessage())
                .setPositiveButton(R.string.button_retry,
                        new ModulePageErrorRetryListener(this))
                .setNegativeButton(R.string.button_exit,
                        new ErrorDialogExitListener(this)).show();
    }

    /**
     * 异常对象
     */
    private Exception error_;

    /**
     * 页面加载处理
     */
    final ModulePageLoader task_;
}
