/*
 * Dialog button listener whose click does nothing; its activity argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.BaseActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener
{
	public NoOpDialogListener(BaseActivity activity) {}

	public final void onClick(DialogInterface dialog, int which) {}
}
