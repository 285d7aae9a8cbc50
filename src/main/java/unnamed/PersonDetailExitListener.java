/*
 * Exit button of PersonDetailErrorDialog: it goes from the dialog to its loader's page view and
 * finishes that page's activity, so the user leaves instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.PersonDetailPageView;

final class PersonDetailExitListener implements DialogInterface.OnClickListener
{

    /**
     * PersonDetailExitListener Constructor
     *
     * @param task
     *            PersonDetailErrorDialog
     */
    PersonDetailExitListener(PersonDetailErrorDialog task)
    {
        task_ = task;
    }

    /**
     * 点击退出
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        PersonDetailPageView.getActivity(task_.task_.pageView_).finish();
    }

    /**
     * 错误提示框
     */
    private PersonDetailErrorDialog task_;
}
