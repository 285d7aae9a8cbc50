/*
 * Runnable that toasts the status message of the list view's current result. MListLoadTask posts
 * it when that status does not report success.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.view.MListView;

final class LoadSuccessToast implements Runnable {

    private MListLoadTask loadTask;

    LoadSuccessToast(MListLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public final void run() {
        Toast.makeText(
                MListView
                        .getActivity(loadTask.listView),
                MListView.getResult(loadTask.listView).status.message,
                Toast.LENGTH_SHORT).show();
    }

}
