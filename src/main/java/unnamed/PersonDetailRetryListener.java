package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.PersonDetailPageView;

/**
 * Retry button: starts a new loader thread, then shows the progress dialog; the loader dismisses
 * it when it ends.
 */
final class PersonDetailRetryListener implements DialogInterface.OnClickListener
{

    /**
     * PersonDetailRetryListener Constructor
     *
     * @param task
     *            PersonDetailErrorDialog
     */
    PersonDetailRetryListener(PersonDetailErrorDialog task)
    {
        task_ = task;
    }

    /**
     * 点击重试
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        new Thread(PersonDetailPageView.getLoaderRunnable(task_.task_.pageView_)).start();
        PersonDetailPageView.getProgressDialog(task_.task_.pageView_).show();
    }

    /**
     * 错误提示框
     */
    private PersonDetailErrorDialog task_;
}
