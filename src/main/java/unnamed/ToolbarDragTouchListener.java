/*
 * Touch listener that lets the user drag the view vertically with the back button following. On
 * release, unless the moved flag is set, it shows the toolbar and hides both floating buttons,
 * which reverses ControlsShowTouchListener. It shares the lastY, moved and touching state on
 * HtmlModeActivity with HtmlDragTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2880658.HtmlModeActivity;

final class ToolbarDragTouchListener implements View.OnTouchListener {
	private HtmlModeInitTask outer;

	ToolbarDragTouchListener(HtmlModeInitTask initTask)
	{
		outer = initTask;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastY(outer.owner.activity, (int)event.getRawY());
			HtmlModeActivity.setMoved(outer.owner.activity, false);
			HtmlModeActivity.setTouching(outer.owner.activity, true);
			break;

		case MotionEvent.ACTION_UP:
			if (!HtmlModeActivity.isMoved(outer.owner.activity) && HtmlModeActivity.getToolbar(outer.owner.activity).getVisibility() != View.VISIBLE)
			{
				HtmlModeActivity.getToolbar(outer.owner.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getBackButton(outer.owner.activity).setVisibility(View.GONE);
				HtmlModeActivity.getToggleButton(outer.owner.activity).setVisibility(View.GONE);
			}
			// Touching is cleared on every release, so later move events are ignored until the
			// next down.
			HtmlModeActivity.setTouching(outer.owner.activity, false);
			break;

		case MotionEvent.ACTION_MOVE:
			// dy is measured from the last accepted position. A shift of 5 pixels or less is
			// skipped and lastY stays put, so small moves add up until one passes the threshold.
			int dy = (int)event.getRawY() - HtmlModeActivity.getLastY(outer.owner.activity);
			int backLeft = HtmlModeActivity.getBackButton(outer.owner.activity).getLeft();
			int left = view.getLeft();
			int top = view.getTop() + dy;
			int backRight = HtmlModeActivity.getBackButton(outer.owner.activity).getRight();
			int right = view.getRight();
			int bottom = dy + view.getBottom();
			if (HtmlModeActivity.isTouching(outer.owner.activity)
					&& (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5))
			{
				// keep both buttons inside the visible area
				if (top < 0)
				{
					// Dragged above the top edge, the view is pinned at 0 and keeps its height. A
					// 60-pixel view at top -8 becomes 0..60.
					bottom = view.getHeight();
					top = 0;
				}
				// Past the activity's maximum bottom, the view is pinned there. With a max of 1200
				// and a height of 60, it sits at 1140..1200.
				if (bottom > HtmlModeActivity.getMaxBottom(outer.owner.activity))
				{
					bottom = HtmlModeActivity.getMaxBottom(outer.owner.activity);
					top = bottom - view.getHeight();
				}
				view.layout(left, top, right, bottom);
				HtmlModeActivity.getBackButton(outer.owner.activity).layout(backLeft, top, backRight, bottom);
				HtmlModeActivity.setLastY(outer.owner.activity, (int)event.getRawY());
			}
			break;
		}
		return false;
	}
}
