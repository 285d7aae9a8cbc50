/*
 * Opens the order filter by running a FilterTask with action type 232 and the parameter
 * FilterType=6.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopUserInfoView;

public final class OrderFilterClickListener implements android.view.View.OnClickListener
{
    private WeShopUserInfoView   infoView;
    
    public OrderFilterClickListener(WeShopUserInfoView userinfoview) {
        infoView = userinfoview;
    }
    
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 232;
        // Stored on the view so that UserInfoResultHandler refreshes the page when the screen this
        // opens returns.
        WeShopUserInfoView.setActionType(infoView, 232);
        actionItem.actionParam = "FilterType=6";
        FilterTask filterTask = new FilterTask(WeShopUserInfoView.getActivity(infoView), actionItem, 1, null, null, null);
        filterTask.execute();
    }
}
