/*
 * Holds a WeShopMyOrderView and passes each OrderInfo given to applyOrder straight to the view's
 * showOrder.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopMyOrderView;

public class WeShopOrderHelper {
    public final WeShopMyOrderView orderView;

    public WeShopOrderHelper(WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }

    public void applyOrder(OrderInfo order) {
        orderView.showOrder(order);
    }
}
