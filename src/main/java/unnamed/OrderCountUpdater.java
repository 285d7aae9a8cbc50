/*
 * Runs on the view's handler after OrderCountFetcher succeeds. It hides the loading view and sets
 * the five order status badges from the counts in the result. Each badge is set the same way, so a
 * new status needs its own block with the same VISIBLE and GONE branches.
 */
package unnamed;

import android.view.View;
import cn.zhui.client2880658.view.WeShopUserInfoView;

final class OrderCountUpdater implements Runnable
{
    /**
     * Kept only to reach the user info view whose badges are updated.
     */
    private OrderCountFetcher   fetcher;
    /**
     * Holds the five counts that run reads.
     */
    private OrderCountResult result;

    OrderCountUpdater(OrderCountFetcher orderCountFetcher, OrderCountResult orderCountResult)
    {
        fetcher = orderCountFetcher;
        result = orderCountResult;
    }

    public final void run()
    {
        // The loading view is hidden before any badge is set, so it goes away even when every
        // count is zero.
        WeShopUserInfoView.getLoadingView(fetcher.infoView).setVisibility(View.GONE);
        // Each badge shows only for a count above zero. Zero or a negative count hides it with
        // GONE, so it takes no space. For example, a count of 3 shows "3".
        if (result.firstStatusCount > 0)
        {
            // Visibility is set in both branches, so a badge shown by an earlier run is hidden
            // once its count drops to zero.
            WeShopUserInfoView.getFirstStatusBadge(fetcher.infoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFirstStatusBadge(fetcher.infoView).setText(String.valueOf(result.firstStatusCount));
        }
        else
        {
            WeShopUserInfoView.getFirstStatusBadge(fetcher.infoView).setVisibility(View.GONE);
        }
        if (result.secondStatusCount > 0)
        {
            WeShopUserInfoView.getSecondStatusBadge(fetcher.infoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getSecondStatusBadge(fetcher.infoView).setText(String.valueOf(result.secondStatusCount));
        }
        else
        {
            WeShopUserInfoView.getSecondStatusBadge(fetcher.infoView).setVisibility(View.GONE);
        }
        if (result.thirdStatusCount > 0)
        {
            WeShopUserInfoView.getThirdStatusBadge(fetcher.infoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getThirdStatusBadge(fetcher.infoView).setText(String.valueOf(result.thirdStatusCount));
        }
        else
        {
            WeShopUserInfoView.getThirdStatusBadge(fetcher.infoView).setVisibility(View.GONE);
        }
        if (result.fourthStatusCount > 0)
        {
            WeShopUserInfoView.getFourthStatusBadge(fetcher.infoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFourthStatusBadge(fetcher.infoView).setText(String.valueOf(result.fourthStatusCount));
        }
        else
        {
            WeShopUserInfoView.getFourthStatusBadge(fetcher.infoView).setVisibility(View.GONE);
        }
        // The fifth count follows the same rule. For example, a count of 0 after an earlier 2
        // hides the badge rather than showing 0.
        if (result.fifthStatusCount > 0)
        {
            WeShopUserInfoView.getFifthStatusBadge(fetcher.infoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFifthStatusBadge(fetcher.infoView).setText(String.valueOf(result.fifthStatusCount));
        }
        else
        {
            WeShopUserInfoView.getFifthStatusBadge(fetcher.infoView).setVisibility(View.GONE);
        }
    }
}
