/*
 * Click handler for a cart row's action area that asks the cart view to show its coupon dialog for
 * the row's group.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class OrderCartItemClickListener implements android.view.View.OnClickListener {

    private OrderCartAdapter adapter;

    private CartGroupItem group;

    OrderCartItemClickListener(OrderCartAdapter adapter, CartGroupItem group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        // The group's spec list and coupon list are looked up from the view's maps at click time,
        // not when the listener was made.
        WeShopOrderCartView.showCouponDialog(adapter.view, group.groupId, (List) adapter.view.specInfoMap.get(group.groupId),
                (ArrayList) adapter.view.couponMap.get(group.groupId));
    }

}
