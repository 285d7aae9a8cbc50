/*
 * Runnable that takes the personal center's loading view out of the layout by setting it to GONE,
 * so it takes no space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask implements Runnable {
    
    private WeShopPersonalCenterView view;
    
    public PersonalCenterHideTask(WeShopPersonalCenterView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingView(view).setVisibility(View.GONE);
    }
}
