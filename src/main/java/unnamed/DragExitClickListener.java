/*
 * Confirms leaving the app from the dragged control: it marks the screen's result as OK, then
 * closes the application's screens and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2880658.MyApplication;

final class DragExitClickListener implements DialogInterface.OnClickListener
{
	private HtmlDragTouchListener touchListener;

	DragExitClickListener(HtmlDragTouchListener listener)
	{
		touchListener = listener;
	}

	public final void onClick(DialogInterface dialog, int i)
	{
		// System.exit ends the process after the application's own exit.
		touchListener.outer.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.closeAll();
		System.exit(0);
	}
}
