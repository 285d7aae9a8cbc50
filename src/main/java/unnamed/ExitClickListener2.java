package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.MyApplication;

final class ExitClickListener2 implements DialogInterface.OnClickListener
{
	private HtmlDragTouchListener touchListener;

	ExitClickListener2(HtmlDragTouchListener listener)
	{
		touchListener = listener;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// -1 is RESULT_OK; System.exit then ends the process after the application's own exit.
		touchListener.outer.owner.activity.setResult(-1);
		MyApplication.instance.closeAll();
		System.exit(0);
	}
}
