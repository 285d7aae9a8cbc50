/*
 * Runnable that shows a list load exception's message as a short toast on the list view's
 * activity; MListLoadTask posts it when loading throws.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.view.MListView;

final class LoadErrorToast implements Runnable {
    private MListLoadTask loadTask;
    private Exception error;

    LoadErrorToast(MListLoadTask loadTask,Exception error) {
        this.loadTask=loadTask;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(
                MListView
                        .getActivity(loadTask.listView),
                error.getMessage(),
                Toast.LENGTH_SHORT)
                .show();
    }

}
