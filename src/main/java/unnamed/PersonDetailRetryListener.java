package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.PersonDetailPageView;

/**
 * Retry button: shows the progress dialog, then starts a new loader thread; the loader dismisses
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
        PersonDetailPageView.getProgressDialog(task_.task_.pageView_).show();
        new Thread(PersonDetailPageView.getLoaderRunnable(task_.task_.pageView_)).start();
    }

    /**
     * 错误提示框
     */
    private PersonDetailErrorDialog task_;
}
