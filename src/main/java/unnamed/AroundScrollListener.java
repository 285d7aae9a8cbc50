/*
 * On each scroll, hides the search cursor once the list is moving and restores the hint and icon
 * if the search box is empty. It also starts loading the next page of shops when the last row
 * comes into view.
 */
package unnamed;

import android.view.View;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopAroundView;

public final class AroundScrollListener implements ScrollListener {
    private WeShopAroundView view;

    public AroundScrollListener(WeShopAroundView weShopAroundView) {
        this.view = weShopAroundView;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ApiClient.log("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.view).getScrollState());
        // Only a state above 0 touches the search box; at 0 it stays as typed.
        if (WeShopAroundView.getScrollListener(this.view).getScrollState() > 0) {
            WeShopAroundView.getSearchInput(this.view).setCursorVisible(false);
            if (WeShopAroundView.getSearchInput(this.view).getText().toString().equals("")) {
                WeShopAroundView.getSearchInput(this.view).setHint(R.string.weshop_around_search_hint);
                WeShopAroundView.getSearchIcon(this.view).setVisibility(View.VISIBLE);
            }
        }
        // loads the next page once the end of the list is reached
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != WeShopAroundView.getLastFirstVisibleItem(this.view)) {
            // Recording the first visible row means repeated callbacks at one position start at
            // most one load, e.g. rows 10 to 19 of 20 trigger once until the first row changes.
            WeShopAroundView.setLastFirstVisibleItem(this.view, firstVisibleItem);
            // No load starts on the last page or while one is running.
            if (WeShopAroundView.getPageIndex(this.view) < WeShopAroundView.getPageCount(this.view) && !WeShopAroundView.isLoading(this.view)) {
                WeShopAroundView.setRefreshing(this.view, false);
                WeShopAroundView.nextPage(this.view);
                new Thread(WeShopAroundView.getLoadTask(this.view)).start();
            }
        }
    }
}
