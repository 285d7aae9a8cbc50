/*
 * Shows an alert with a fixed data-load error message and only an exit button, handled by
 * ShakeExitListener. Any exception while building or showing it is printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.CShakeView;

/**
 * 摇一摇错误提示对话框
 *
 */
public final class ShakeErrorDialogTask implements Runnable {

	final CShakeView shakeView;
	public ShakeErrorDialogTask(CShakeView cShakeView){
		this.shakeView=cShakeView;
	}
	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(this.shakeView))
					.setIcon(R.drawable.header_logo)
					.setTitle(R.string.error_notice)
					.setMessage(R.string.data_load_error)
					.setNegativeButton(R.string.exit, new ShakeExitListener(this))
					.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
