/*
 * Opens the link of the first item in a dynamic entry's group when the product view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopUserInfoView;

public final class ProductClickListener implements android.view.View.OnClickListener
{
    private WeShopUserInfoView   infoView;
    private DynamicItem entry;
    
    public ProductClickListener(WeShopUserInfoView userinfoview, DynamicItem dynamicItem) {
        infoView = userinfoview;
        entry = dynamicItem;
    }
    
    public final void onClick(View view) {
        // An empty item list makes get(0) throw, so the group must hold at least one item.
        String s = entry.group.items.get(0).link;
        ActionHandler.openLink(WeShopUserInfoView.getActivity(infoView), s, null);
    }
}
