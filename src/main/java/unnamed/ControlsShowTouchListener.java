/*
 * Touch listener for the HTML-mode page view. When floating controls are enabled and the toolbar
 * is showing, any touch hides the toolbar and brings back the floating back and toggle buttons.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2880658.HtmlModeActivity;

final class ControlsShowTouchListener implements View.OnTouchListener
{
	private HtmlModeInitTask outer;

	ControlsShowTouchListener(HtmlModeInitTask initTask)
	{
		outer = initTask;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		if (outer.owner.activity.settings.floatingControls && HtmlModeActivity.getToolbar(outer.owner.activity).getVisibility() == View.VISIBLE)
		{
			HtmlModeActivity.getToolbar(outer.owner.activity).setVisibility(View.GONE);
			HtmlModeActivity.getBackButton(outer.owner.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getToggleButton(outer.owner.activity).setVisibility(View.VISIBLE);
		}
		// Down and up events move focus to the touched view. Returning false leaves the event for
		// the view's own handling.
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus())
			{
				view.requestFocus();
			}
			break;
		}
		return false;
	}
}
