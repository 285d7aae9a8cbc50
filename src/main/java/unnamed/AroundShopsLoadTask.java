/*
 * Fetches one page of shops, ten per page, for the selected city and keyword on a worker thread,
 * appends them to the view's shared shop list and then tells the view it is done. It sets the
 * loading flag on entry. After an exception it clears the flag and shows a network-error message
 * on the UI thread; on the normal path this task leaves the flag set.
 */
package unnamed;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopAroundView;

public final class AroundShopsLoadTask implements Runnable {
    private WeShopAroundView view;

    public AroundShopsLoadTask(WeShopAroundView weShopAroundView) {
        this.view = weShopAroundView;
    }

    @Override
    public final void run() {
        WeShopAroundView.setLoading(this.view, true);
        try {
            // With no city chosen, city id 0 is sent instead.
            if (WeShopAroundView.getSelectedCity(this.view) != null) {
                // The result is stored on the view, where the update task reads it later.
                WeShopAroundView.setResult(this.view, ApiClient.fetchAroundShops(WeShopAroundView.getHostActivity(this.view), WeShopAroundView.getSelectedCity(this.view).id, WeShopAroundView.getKeyword(this.view), WeShopAroundView.getPageIndex(this.view), 10));
            } else {
                WeShopAroundView.setResult(this.view, ApiClient.fetchAroundShops(WeShopAroundView.getHostActivity(this.view), 0, WeShopAroundView.getKeyword(this.view), WeShopAroundView.getPageIndex(this.view), 10));
            }
            if (WeShopAroundView.getResult(this.view).status.success) {
                // Without a paging block the page index and count stay as they were.
                if (WeShopAroundView.getResult(this.view).paging != null) {
                    // E.g. a reply for page 2 of 5 sets index 2 and count 5, which the scroll
                    // listener compares before loading page 3.
                    WeShopAroundView.setPageIndex(this.view, WeShopAroundView.getResult(this.view).paging.pageIndex);
                    WeShopAroundView.setPageCount(this.view, WeShopAroundView.getResult(this.view).paging.pageCount);
                }
                // Shops are appended, so a caller starting over must first clear the list and
                // reset the page index, as the search and city listeners do.
                if (WeShopAroundView.getResult(this.view) != null && WeShopAroundView.getResult(this.view).shops.size() > 0) {
                    for (int i = 0; i < WeShopAroundView.getResult(this.view).shops.size(); i++) {
                        WeShopAroundView.getShops(this.view).add(WeShopAroundView.getResult(this.view).shops.get(i));
                    }
                }
            }
            // Called after a failed status too.
            WeShopAroundView.onShopsLoaded(this.view);
        } catch (Exception e) {
            // A failed fetch frees the list for the next load and says so.
            e.printStackTrace();
            WeShopAroundView.setLoading(this.view, false);
            WeShopAroundView.getHostActivity(this.view).runOnUiThread(() -> WeShopAroundView.showMessage(this.view, WeShopAroundView.getHostActivity(this.view),
                    WeShopAroundView.getHostActivity(this.view).getString(R.string.message_network_error)));
        }
    }
}
