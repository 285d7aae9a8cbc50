/*
 * On each click, passes the detail page's shareInfo action to ActionHandler.handleAction with the
 * page's activity and null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopDetailPageView;

public final class GoodsShareClickListener implements View.OnClickListener {

    private WeShopDetailPageView view;

    public GoodsShareClickListener(WeShopDetailPageView v) {
        view = v;
    }

    @Override
    public final void onClick(View v) {
        ActionHandler.handleAction(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getModulePage(this.view).shareInfo, null);
    }
}
