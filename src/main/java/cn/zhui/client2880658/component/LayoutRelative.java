/*
 * Feeds each touch event it receives to a GestureDetector driven by LayoutRelativeGestureListener,
 * then dispatches it normally to the children. The touch, scroll and scrolling flags and the
 * scroll listener are exposed through public fields and static accessors for code outside the
 * class.
 */
package cn.zhui.client2880658.component;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.LayoutRelativeGestureListener;

/** The container of inline pages; it follows the user's swipes while touch is enabled. */
public final class LayoutRelative extends RelativeLayout
{
  public boolean touchEnabled = true;
  public boolean scrollEnabled = true;
  private boolean scrolling;
  private Runnable scrollListener;
  private final GestureDetector gestureDetector;

  public LayoutRelative(Context context)
  {
    super(context);
    this.gestureDetector = new GestureDetector(context, new LayoutRelativeGestureListener(this));
  }

  public void setTouchable(boolean touchable)
  {
    this.touchEnabled = touchable;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    // The detector sees the event whether or not a child consumes it, and its return value is
    // ignored, so gesture handling never stops normal dispatch.
    this.gestureDetector.onTouchEvent(event);
    return super.dispatchTouchEvent(event);
  }

  public static void setScrolling(LayoutRelative layout, boolean scrolling)
  {
    layout.scrolling = scrolling;
  }

  public static boolean isScrolling(LayoutRelative layout)
  {
    return layout.scrolling;
  }

  public static Runnable getScrollListener(LayoutRelative layout)
  {
    return layout.scrollListener;
  }
}
