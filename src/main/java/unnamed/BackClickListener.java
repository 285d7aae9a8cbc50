/*
 * Click handler that steps the content view back one history entry, or finishes its activity when
 * the history holds one entry or none.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.ContentShowView;

public final class BackClickListener
        implements
        View.OnClickListener {

    private ContentShowView view;

    public BackClickListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (this.view.historyback.size() > 1)
            this.view.back();
        else
            this.view.context.finish();
    }
}
