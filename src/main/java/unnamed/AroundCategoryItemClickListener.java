/*
 * Switches the shop list to the tapped city. It records the city, closes the city popup, restarts
 * paging at page 1 with an empty shop list, shows the city name on the button and runs the view's
 * load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2880658.view.WeShopAroundView;

public final class AroundCategoryItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView view;

    public AroundCategoryItemClickListener(WeShopAroundView weShopAroundView) {
        this.view = weShopAroundView;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View clickView, int position, long id) {
        WeShopAroundView.setSelectedCity(this.view, (CityItem) WeShopAroundView.getCities(this.view).get(position));
        WeShopAroundView.getCityPopup().dismiss();
        // Paging and the list are reset before the thread starts, so the load that follows begins
        // from page 1 on an empty list.
        WeShopAroundView.setPageIndex(this.view, 1);
        WeShopAroundView.getShops(this.view).clear();
        WeShopAroundView.getCityButton(this.view).setText(WeShopAroundView.getSelectedCity(this.view).name);
        new Thread(WeShopAroundView.getLoadTask(this.view)).start();
    }
}
