/*
 * Runnable that calls MListView.startLoad for the stored list view, so starting a load can be
 * posted as a task.
 */
package unnamed;

import cn.zhui.client2880658.view.MListView;

public final class MListResetTask implements Runnable {

    private MListView listView;

    public MListResetTask(MListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        MListView.startLoad(
                this.listView);
    }
}
