/*
 * ReloadAction for the person page: each onReload calls PersonDetailPageView.load with the page
 * view and its own activity.
 */
package unnamed;

import cn.zhui.client2880658.view.PersonDetailPageView;

public final class PersonDetailReloadListener implements ReloadAction
{

    /**
     * @param pageView 用户信息界面
     */
    public PersonDetailReloadListener(PersonDetailPageView pageView)
    {
        pageView_ = pageView;
    }

    /**
     * 重试处理
     */
    @Override
    public final void onReload()
    {
        PersonDetailPageView.load(pageView_, PersonDetailPageView.getActivity(pageView_));
    }

    /**
     * 用户信息界面
     */
    private PersonDetailPageView pageView_;
}
