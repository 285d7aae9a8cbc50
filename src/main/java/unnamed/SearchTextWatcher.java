/*
 * Reloads the shop list from page 1 with no keyword each time the search box text becomes empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2880658.view.WeShopAroundView;

public final class SearchTextWatcher implements TextWatcher {
    private WeShopAroundView view;

    public SearchTextWatcher(WeShopAroundView weShopAroundView) {
        this.view = weShopAroundView;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change that leaves zero length, e.g. deleting the last letter, so each
        // clearing starts its own load thread.
        if (s.length() <= 0) {
            WeShopAroundView.setKeyword(this.view, "");
            WeShopAroundView.setPageIndex(this.view, 1);
            WeShopAroundView.getShops(this.view).clear();
            new Thread(WeShopAroundView.getLoadTask(this.view)).start();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
