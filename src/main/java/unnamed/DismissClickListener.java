/*
 * Closes the dialog on any button click; the evaluation view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.WeShopEvaluationView;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public DismissClickListener(WeShopEvaluationView view) {
		
	}
	
	/**对话框消失监听器
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
