/*
 * Runs on the view's handler after UserInfoFetcher succeeds. It stores the new center info on the
 * view and then shows or hides the info's dynamic item.
 */
package unnamed;

import android.view.View;
import cn.zhui.client2880658.view.WeShopUserInfoView;

final class UserInfoUpdater implements Runnable
{
    private UserInfoFetcher   fetcher;
    private UserInfoResult result;

    UserInfoUpdater(UserInfoFetcher userInfoFetcher, UserInfoResult userInfoResult)
    {
        fetcher = userInfoFetcher;
        result = userInfoResult;
    }

    public final void run()
    {
        // Stored first so the check below reads the new center info, which may be null.
        WeShopUserInfoView.setCenterInfo(fetcher.listener.infoView, result.centerInfo);
        if (WeShopUserInfoView.getCenterInfo(fetcher.listener.infoView) != null && WeShopUserInfoView.getCenterInfo(fetcher.listener.infoView).dynamicItem != null)
        {
            WeShopUserInfoView.getDynamicLayout(fetcher.listener.infoView).setVisibility(View.VISIBLE);
            // showDynamicItem gets both the item and its content, read from the info that was just
            // stored.
            fetcher.listener.infoView.showDynamicItem(WeShopUserInfoView.getCenterInfo(fetcher.listener.infoView).dynamicItem, WeShopUserInfoView.getCenterInfo(fetcher.listener.infoView).dynamicItem.content);
        }
        else
        {
            // Hidden with GONE when there is no center info or no dynamic item, so an old item
            // does not stay on screen.
            WeShopUserInfoView.getDynamicLayout(fetcher.listener.infoView).setVisibility(View.GONE);
        }
    }
}
