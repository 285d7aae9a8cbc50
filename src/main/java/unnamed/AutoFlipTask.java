/*
 * On each run, posts a message whose what is 1 to the layout's flip handler, so the flip work runs
 * on that handler's thread, not the timer's.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client2880658.component.ModulePageLayout;

import java.util.TimerTask;

public final class AutoFlipTask extends TimerTask {
    private ModulePageLayout layout;

    public AutoFlipTask(ModulePageLayout modulePageLayout) {
        this.layout = modulePageLayout;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 1;
        this.layout.flipHandler.sendMessage(message);
    }
}
