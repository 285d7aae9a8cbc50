/*
 * Touch callback that resets the activity's touch state on every event, then turns the activity's
 * content layout untouchable while the page layout reports touch blocked, and touchable otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.component.ModulePageLayout;

public final class ModulePageTouchListener implements TouchCallback {
    private BaseActivity activity;
    private ModulePageLayout layout;

    public ModulePageTouchListener(ModulePageLayout modulePageLayout, BaseActivity baseActivity) {
        this.layout = modulePageLayout;
        this.activity = baseActivity;
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        this.activity.resetTouchState();
        // Checked per event, so touchability tracks the layout's current blocked state.
        if (ModulePageLayout.isTouchBlocked(this.layout)) {
            this.activity.contentLayout.setTouchable(false);
        } else {
            this.activity.contentLayout.setTouchable(true);
        }
    }
}
