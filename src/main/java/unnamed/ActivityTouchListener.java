/*
 * Forwards each touch on the view it is attached to into the activity's onUserTouch, then returns
 * false so the view still handles the event as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2880658.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener
{
	private BaseActivity activity;
	public ActivityTouchListener(BaseActivity activity){this.activity = activity;}
	public final boolean onTouch(View v,MotionEvent e)
	{
		this.activity.onUserTouch();
		return false;
	}
}
