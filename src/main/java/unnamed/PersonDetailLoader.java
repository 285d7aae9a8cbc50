/*
 * Loads a person page on a worker thread. It sets the page's loading flag, fetches through
 * ApiClient.loadPersonPage with the person data's id, name and token, stores the result, then
 * reads the load state. A failed result goes to the handler as PersonDetailResultRunnable, success
 * sets the title and dismisses progress, and an exception posts PersonDetailErrorDialog.
 */
package unnamed;

import cn.zhui.client2880658.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable
{

    /**
     * PersonDetailLoader Constructor
     *
     * @param pageView
     *            PersonDetailPageView
     */
    public PersonDetailLoader(PersonDetailPageView pageView)
    {
        pageView_ = pageView;
    }

    /**
     * 加载数据
     */
    @Override
    public final void run()
    {
        // A run started while the flag is set does nothing at all, not even dismissing progress.
        if (!PersonDetailPageView.isLoading(pageView_))
        {
            PersonDetailPageView.setLoading(pageView_,true);
            ApiClient.log("ZhuiDebug", "StartLoadingHtml");
            try
            {
                PersonDetailPageView.setResult(pageView_, ApiClient.loadPersonPage(PersonDetailPageView.getActivity(pageView_),
                        PersonDetailPageView.getPersonData(pageView_).id,
                        PersonDetailPageView.getPersonData(pageView_).name, "",
                        PersonDetailPageView.getPersonData(pageView_).token, 1,
                        0, "", "", 200,
                        PersonDetailPageView.getPersonData(pageView_),true));
                ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                // On a failed result the flag stays set and progress is not dismissed here; the
                // result goes to showResult on the handler side.
                if (!PersonDetailPageView.getLoadState(pageView_).result.success)
                {
                    LoadResult res = PersonDetailPageView.getLoadState(pageView_).result;
                    PersonDetailPageView.getHandler(pageView_).post(new PersonDetailResultRunnable(this, res));
                } else
                {
                    // A successful result sets the title from the loaded data, clears the flag and
                    // dismisses progress, with no dialog.
                    PersonDetailPageView.setTitle(pageView_,PersonDetailPageView.getActivity(pageView_),
                            PersonDetailPageView.getLoadState(pageView_).data.title);
                    PersonDetailPageView.setLoading(pageView_,false);
                    PersonDetailPageView.getProgressDialog(pageView_).dismiss();
                }
            } catch (Exception e)
            {
                e.printStackTrace();
                // Any exception, including one from the success branch, clears the flag so a retry
                // can run again, dismisses progress and then posts the error dialog.
                PersonDetailPageView.setLoading(pageView_,false);
                PersonDetailPageView.getProgressDialog(pageView_).dismiss();
                PersonDetailPageView.getHandler(pageView_).post(new PersonDetailErrorDialog(this, e));
            }
        }
    }

    /**
     * 用户信息页面
     */
    final PersonDetailPageView pageView_;
}
