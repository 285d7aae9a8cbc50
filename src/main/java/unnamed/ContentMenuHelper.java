/*
 * Gives a ContentShowView a new Menu and rebuilds it, passing true to reloadMenu only when the
 * view's OrgURL is non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2880658.view.ContentShowView;

public class ContentMenuHelper {
    public final ContentShowView contentView;

    public ContentMenuHelper(ContentShowView contentView) {
        this.contentView = contentView;
    }

    public void updateMenu(Menu menu) {
        contentView.mMenu = menu;
        contentView.reloadMenu(!contentView.OrgURL.equals(""));
    }
}
