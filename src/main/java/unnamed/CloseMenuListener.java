/*
 * Menu item handler that closes the options menu of the content view's activity, then returns
 * false so normal menu handling of the item continues.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2880658.view.ContentShowView;

public final class CloseMenuListener
        implements
        MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public CloseMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.view.context.closeOptionsMenu();
        return false;
    }

}
