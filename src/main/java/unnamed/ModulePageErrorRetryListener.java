/*
 * Retry button of ModulePageErrorDialog: it shows the page's progress dialog and runs the page's
 * loader runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener
{

    /**
     * ModulePageErrorRetryListener Constructor
     *
     * @param task
     *            ModulePageErrorDialog
     */
    ModulePageErrorRetryListener(ModulePageErrorDialog task)
    {
        task_ = task;
    }

    /**
     * 点击重试
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Progress is shown before the thread starts, so the loader's dismiss on success or
        // exception cannot run first.
        ModulePageView.getProgressDialog(task_.task_.pageView_).show();
        new Thread(ModulePageView.getLoaderRunnable(task_.task_.pageView_)).start();
    }

    /**
     * 错误提示框
     */
    private ModulePageErrorDialog task_;
}
