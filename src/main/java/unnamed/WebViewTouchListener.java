/*
 * Touch handler that lets the user drag a view vertically, moving the view's menu along with it
 * and keeping both on screen. ACTION_DOWN records the raw Y and arms dragging. ACTION_MOVE shifts
 * both views once the offset exceeds 5 pixels. ACTION_UP without a drag steps back. State lives in
 * the content view's webviewtool_y, canscroll and change fields.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2880658.view.ContentShowView;

public final class WebViewTouchListener
        implements
        View.OnTouchListener {

    private ContentShowView view;

    public WebViewTouchListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motion) {

        switch (motion.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.view.webviewtool_y = (int) motion.getRawY();
                this.view.canscroll = true;
                this.view.change = false;
            }
            break;
            case MotionEvent.ACTION_UP:
                // a tap without dragging acts as the back button
                if (!this.view.change)
                    if (this.view.historyback.size() > 1)
                        this.view.back();
                    else
                        this.view.context.finish();
                // Dragging stays disarmed until the next ACTION_DOWN.
                this.view.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                int y = (int) motion.getRawY();
                // dy is measured from the last applied position, so small moves add up until one
                // exceeds 5 pixels.
                int dy = y - this.view.webviewtool_y;

                int l = v.getLeft();
                int l2 = this.view.menu.getLeft();
                int t = v.getTop() + dy;
                int r = v.getRight();
                int r2 = this.view.menu.getRight();
                int b = v.getBottom() + dy;
                if (this.view.canscroll && (Math.abs(t - v.getTop()) > 5
                        || Math.abs(b - v.getBottom()) > 5)) {
                    // Clamping keeps the view inside 0..screenHeight. Example: top 10, height 100
                    // and dy -30 give t -20, which becomes t 0 and b 100.
                    if (t < 0) {
                        t = 0;
                        b = 0 + v.getHeight();
                    }
                    if (b > this.view.screenHeight) {
                        b = this.view.screenHeight;
                        t = b
                                - v.getHeight();
                    }
                    v.layout(l, t, r, b);
                    // The menu takes the dragged view's top and bottom but keeps its own left and
                    // right.
                    this.view.menu.layout(l2, t, r2, b);
                    this.view.webviewtool_y = (int) motion.getRawY();
                    this.view.change = true;
                }
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // itself.
        return false;
    }

}
