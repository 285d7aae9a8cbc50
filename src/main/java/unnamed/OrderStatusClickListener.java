/*
 * Opens the order list for one status by passing that status as the action type to ActionHandler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopUserInfoView;

public final class OrderStatusClickListener implements android.view.View.OnClickListener
{
    private WeShopUserInfoView   infoView;
    private int              status;
    
    public OrderStatusClickListener(WeShopUserInfoView userinfoview, int i) {
        infoView = userinfoview;
        status = i;
    }
    
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = status;
        // Saved so UserInfoResultHandler knows which action a returning result follows.
        WeShopUserInfoView.setActionType(infoView, status);
        ActionHandler.handleAction(WeShopUserInfoView.getActivity(infoView), actionItem, null);
    }
}
