/*
 * Runnable that PersonDetailLoader posts to the page handler after a load throws; it shows a
 * dialog with the exception's message, a retry button and an exit button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable
{

    /**
     * PersonDetailErrorDialog Constructor
     *
     * @param task
     *            PersonDetailLoader
     * @param e
     *            Exception
     */
    PersonDetailErrorDialog(PersonDetailLoader task, Exception e)
    {
        task_ = task;
        error_ = e;
    }

    /**
     * 运行
     */
    @Override
    public final void run()
    {
        try
        {
            // Building and showing the dialog is wrapped so that any exception it raises is only
            // printed; in that case no dialog appears and the page stays as it is.
            new AlertDialog.Builder(PersonDetailPageView.getActivity(task_.pageView_)).setIcon(R.drawable.icon)
                    .setTitle(R.string.label_message_dialog)
                    .setMessage(error_.getMessage())
                    .setPositiveButton(R.string.button_retry,
                            new PersonDetailRetryListener(this))
                    .setNegativeButton(2131165225,
                            new PersonDetailExitListener(this)).show();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 异常对象
     */
    private Exception error_;

    /**
     * 页面加载处理
     */
    final PersonDetailLoader task_;
}
