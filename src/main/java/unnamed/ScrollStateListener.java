/*
 * Scroll listener for an AbsListView that records the latest scroll state for getScrollState to
 * return and forwards each onScroll position to the ScrollListener it was given.
 */
package unnamed;

import android.widget.AbsListView;

/** Keeps a list's scroll state and passes its scrolling on. */
public final class ScrollStateListener implements AbsListView.OnScrollListener
{
  private final ScrollListener listener;
  /**
   * Starts at 0, which is SCROLL_STATE_IDLE, until the first state change arrives.
   */
  private int scrollState;

  public ScrollStateListener(ScrollListener listener)
  {
    this.listener = listener;
  }

  /** SCROLL_STATE_IDLE (0), TOUCH_SCROLL (1) or FLING (2). */
  public int getScrollState()
  {
    return this.scrollState;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    this.scrollState = scrollState;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    this.listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
  }
}
