/*
 * Touch listener that lets the user drag the view vertically, with the toggle button following,
 * and treats a release without a drag as Back. Down records the raw Y and clears the moved flag.
 * Move shifts both views by the change in Y. Up checks the flag. All of this state is kept on
 * HtmlModeActivity and shared with ToolbarDragTouchListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2880658.HtmlModeActivity;
import cn.zhui.client2880658.R;

final class HtmlDragTouchListener implements View.OnTouchListener {
	final HtmlModeInitTask outer;

	HtmlDragTouchListener(HtmlModeInitTask initTask)
	{
		outer = initTask;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastY(outer.owner.activity, (int)event.getRawY());
			HtmlModeActivity.setTouching(outer.owner.activity, true);
			HtmlModeActivity.setMoved(outer.owner.activity, false);
			break;

		case MotionEvent.ACTION_UP:
			// A release with no drag steps back in the WebView history. With no history left, it
			// asks for confirmation before closing the page.
			if (!HtmlModeActivity.isMoved(outer.owner.activity))
			{
				if (outer.owner.activity.webView.canGoBack())
				{
					outer.owner.activity.webView.goBack(); //返回上一页面
					return true;
				} else
				{
					(new AlertDialog.Builder(outer.owner.activity))
					.setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.str_appname)
					.setMessage(R.string.msg_close_html_activity)
					.setPositiveButton(R.string.str_ok, new DragExitClickListener(this))
					.setNegativeButton(R.string.str_cancel, new CancelExitClickListener(this)).show(); //退出程序
				}
			} else
			{
				// After a drag, touching is cleared so later move events are ignored until the
				// next down.
				HtmlModeActivity.setTouching(outer.owner.activity, false);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// Example: last Y 400 and raw Y 412 give dy 12, so a view at 100..160 would move to
			// 112..172. Shifts of 5 pixels or less are skipped and lastY stays put, so small moves
			// add up until one passes the threshold.
			int dy = (int)event.getRawY() - HtmlModeActivity.getLastY(outer.owner.activity);
			int left = view.getLeft();
			int toggleLeft = HtmlModeActivity.getToggleButton(outer.owner.activity).getLeft();
			int top = view.getTop() + dy;
			int right = view.getRight();
			int toggleRight = HtmlModeActivity.getToggleButton(outer.owner.activity).getRight();
			int bottom = dy + view.getBottom();
			if (HtmlModeActivity.isTouching(outer.owner.activity)
					&& (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5))
			{
				// keep both buttons inside the visible area
				if (top < 0)
				{
					// Dragged above the top edge, the view is pinned at 0 and keeps its height.
					bottom = view.getHeight();
					top = 0;
				}
				// Past the activity's maximum bottom, the view is pinned so its bottom sits on
				// that limit. With a max of 1200 and a height of 60, it sits at 1140..1200.
				if (bottom > HtmlModeActivity.getMaxBottom(outer.owner.activity))
				{
					bottom = HtmlModeActivity.getMaxBottom(outer.owner.activity);
					top = bottom - view.getHeight();
				}
				view.layout(left, top, right, bottom);
				HtmlModeActivity.getToggleButton(outer.owner.activity).layout(toggleLeft, top, toggleRight, bottom);
				HtmlModeActivity.setLastY(outer.owner.activity, (int)event.getRawY());
				HtmlModeActivity.setMoved(outer.owner.activity, true);
			}
			break;
		}
		return false;
	}
}
