/*
 * Runnable that calls WeShopPersonalCenterView.refreshContent on the view it was given.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
    
    private WeShopPersonalCenterView view;
    
    public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        WeShopPersonalCenterView.refreshContent(this.view);
    }
}
