/*
 * Applies the view's last fetch result on screen. On success it copies the paging numbers, creates
 * and attaches the shop adapter the first time or refreshes it later, applies the result's extra
 * data to the host activity and clears the loading flag. On failure it shows the server's message.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopAroundView;

public final class AroundShopsUpdateTask implements Runnable {
    private WeShopAroundView view;

    public AroundShopsUpdateTask(WeShopAroundView weShopAroundView) {
        this.view = weShopAroundView;
    }

    @Override
    public final void run() {
        ApiClient.log("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.view).size());
        if (WeShopAroundView.getResult(this.view).status.success) {
            if (WeShopAroundView.getResult(this.view).paging != null) {
                WeShopAroundView.setPageIndex(this.view, WeShopAroundView.getResult(this.view).paging.pageIndex);
                WeShopAroundView.setPageCount(this.view, WeShopAroundView.getResult(this.view).paging.pageCount);
            }
            // The adapter wraps the view's own shop list, so later loads only need
            // notifyDataSetChanged.
            if (WeShopAroundView.getShopAdapter(this.view) == null) {
                WeShopAroundView.setShopAdapter(this.view, new AroundShopAdapter(this.view, WeShopAroundView.getHostActivity(this.view), WeShopAroundView.getScrollListener(this.view), WeShopAroundView.getShops(this.view), WeShopAroundView.getShopListView(this.view)));
                WeShopAroundView.getShopListView(this.view).setAdapter(WeShopAroundView.getShopAdapter(this.view));
            } else {
                WeShopAroundView.getShopAdapter(this.view).notifyDataSetChanged();
            }
            WeShopAroundView.getHostActivity(this.view).applyExtra(WeShopAroundView.getResult(this.view).extra);
            WeShopAroundView.setLoading(this.view, false);
        } else {
            // A failed status leaves the loading flag set.
            WeShopAroundView.showMessage(this.view, WeShopAroundView.getHostActivity(this.view), WeShopAroundView.getResult(this.view).status.message);
        }
    }
}
