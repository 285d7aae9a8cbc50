/*
 * Keeps a CShakeView and, on triggerShake, looks up that view's shake handler statically and calls
 * shake on it.
 */
package unnamed;

import cn.zhui.client2880658.view.CShakeView;

public class CShakeHelper {
    public final CShakeView shakeView;

    public CShakeHelper(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    public void triggerShake() {
        CShakeView.getShakeHandler(shakeView).shake();
    }
}
