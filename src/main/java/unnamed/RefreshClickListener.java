/*
 * Click handler that calls the content view's refresh method; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.ContentShowView;

public final class RefreshClickListener
        implements
        View.OnClickListener {

    private ContentShowView view;

    public RefreshClickListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.refresh();
    }

}
