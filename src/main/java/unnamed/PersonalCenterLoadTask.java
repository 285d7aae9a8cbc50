/*
 * Calls ApiClient.addCollect with the shop id from the view's shop data. Only a successful status
 * posts PersonalCenterUpdateTask to the view's handler; a failed status is dropped, and an
 * exception is only printed.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask implements Runnable {
    
    final WeShopPersonalCenterView view;
    
    public PersonalCenterLoadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        try {
            CollectResult result = ApiClient.addCollect(WeShopPersonalCenterView.getHostActivity(view),
                    WeShopPersonalCenterView.getShopData(view).shopInfo.shopId);
            if (result.status.success) {
                WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterUpdateTask(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
