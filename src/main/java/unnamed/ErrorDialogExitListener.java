/*
 * Exit button of ModulePageErrorDialog: it reaches the page view through the dialog and its
 * loader, then finishes that page's activity, so the page closes with no new load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.ModulePageView;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener
{

    /**
     * ErrorDialogExitListener Constructor
     *
     * @param task
     *            ModulePageErrorDialog
     */
    ErrorDialogExitListener(ModulePageErrorDialog task)
    {
        task_ = task;
    }

    /**
     * 点击退出
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ModulePageView.getActivity(task_.task_.pageView_).finish();
    }

    /**
     * 错误提示框
     */
    private ModulePageErrorDialog task_;
}
