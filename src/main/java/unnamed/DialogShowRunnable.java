/*
 * Runnable that creates and shows a dialog from the stored builder each time it runs, so showing
 * can be posted to a handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2880658.view.ContentShowView;

public final class DialogShowRunnable
        implements
        Runnable {

    private AlertDialog.Builder builder;

    public DialogShowRunnable(ContentShowView view,AlertDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void run() {
        this.builder.create().show();
    }
}
