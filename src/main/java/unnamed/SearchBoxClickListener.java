/*
 * Puts the search box into typing mode when tapped: the cursor shows, the hint goes and the search
 * icon hides, undoing what the scroll and editor listeners set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopAroundView;

public final class SearchBoxClickListener implements View.OnClickListener {
    private WeShopAroundView view;

    public SearchBoxClickListener(WeShopAroundView weShopAroundView) {
        this.view = weShopAroundView;
    }

    @Override
    public final void onClick(View clickView) {
        WeShopAroundView.getSearchInput(this.view).setCursorVisible(true);
        WeShopAroundView.getSearchInput(this.view).setHint(null);
        WeShopAroundView.getSearchIcon(this.view).setVisibility(View.GONE);
    }
}
