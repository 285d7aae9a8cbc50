/*
 * RefreshCallback for the person page: each onRefresh hands the page's current load state to the
 * activity's applyLoadState, and no new request is made.
 */
package unnamed;

import cn.zhui.client2880658.view.PersonDetailPageView;

public final class PersonDetailRefreshListener implements RefreshCallback
{

    /**
     * @param pageView 用户信息页面
     */
    public PersonDetailRefreshListener(PersonDetailPageView pageView)
    {
        pageView_ = pageView;
    }

    /**
     * 刷新监听
     */
    @Override
    public final void onRefresh()
    {
        PersonDetailPageView.getActivity(pageView_).applyLoadState(PersonDetailPageView.getLoadState(pageView_));
    }

    /**
     * 用户信息页面
     */
    private PersonDetailPageView pageView_;
}
