/*
 * Opens the detail page for a tapped shop. It runs a detail task with a new action item of type
 * 281 and the id of the shop at the tapped position in the view's shop list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2880658.view.WeShopAroundView;

public final class AroundShopItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView view;

    public AroundShopItemClickListener(WeShopAroundView weShopAroundView) {
        this.view = weShopAroundView;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View clickView, int position, long id) {
        ActionItem item = new ActionItem();
        item.type = 281;
        new WeShopAroundDetailTask(WeShopAroundView.getHostActivity(this.view), item, 1, ((ShopInfo) WeShopAroundView.getShops(this.view).get(position)).id, null, null, null).execute();
    }
}
