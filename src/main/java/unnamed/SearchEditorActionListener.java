/*
 * Runs a keyword search from the search box's keyboard action. It hides the keyboard and restores
 * the box's idle look, then reloads shops from page 1 when the keyword is not empty.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopAroundView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopAroundView view;

    public SearchEditorActionListener(WeShopAroundView weShopAroundView) {
        this.view = weShopAroundView;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionCode, KeyEvent keyEvent) {
        boolean isVisible = false;
        // Codes 2, 3, 5 and 6 are the platform's go, search, next and done actions; any other code
        // is not consumed.
        if (actionCode == 3 || actionCode == 5 || actionCode == 2 || actionCode == 6) {
            if (this.view.inputMethodManager.isActive()) {
                this.view.inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                if (WeShopAroundView.getSearchInput(this.view).getText().toString().equals("")) {
                    WeShopAroundView.getSearchInput(this.view).setHint(R.string.weshop_around_search_hint);
                    WeShopAroundView.getSearchIcon(this.view).setVisibility(View.VISIBLE);
                }
                WeShopAroundView.getSearchInput(this.view).setCursorVisible(false);
            }
            // The keyword is stored even when empty, so the next page load sends it empty.
            WeShopAroundView.setKeyword(this.view, WeShopAroundView.getSearchInput(this.view).getText().toString());
            if (!WeShopAroundView.getKeyword(this.view).equals("")) {
                WeShopAroundView.setPageIndex(this.view, 1);
                WeShopAroundView.getShops(this.view).clear();
                new Thread(WeShopAroundView.getLoadTask(this.view)).start();
                return true;
            }
            // An empty keyword still consumes the action but starts no load.
            isVisible = true;
        }
        return isVisible;
    }
}
