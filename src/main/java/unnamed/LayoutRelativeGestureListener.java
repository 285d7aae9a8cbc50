/*
 * Gesture listener for a LayoutRelative: a press raises the layout's scrolling flag, and a scroll
 * reports handled only for a rightward drag with little vertical drift. Both steps act only while
 * the layout's touch and scroll flags are on.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2880658.component.LayoutRelative;

public final class LayoutRelativeGestureListener extends GestureDetector.SimpleOnGestureListener {
    private LayoutRelative layout;

    public LayoutRelativeGestureListener(LayoutRelative layoutRelative) {
        this.layout = layoutRelative;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        if (this.layout.touchEnabled && this.layout.scrollEnabled) {
            LayoutRelative.setScrolling(this.layout, true);
        }
        return super.onDown(motionEvent);
    }

    @Override
    public final boolean onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY) {
        boolean handled = false;
        if (start != null && current != null && this.layout.touchEnabled && this.layout.scrollEnabled) {
            // The scroll listener runs only while the scrolling flag is clear; onDown raises that
            // flag when both layout flags are on.
            if (!LayoutRelative.isScrolling(this.layout) && LayoutRelative.getScrollListener(this.layout) != null) {
                LayoutRelative.getScrollListener(this.layout).run();
            }
            // 向右滑动且几乎没有纵向位移
            if (start.getX() - current.getX() < 0.0f && Math.abs(start.getY() - current.getY()) < 6.0f) {
                handled = true;
            }
        }
        return handled;
    }
}
