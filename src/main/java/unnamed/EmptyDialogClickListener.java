/*
 * Dialog button listener whose click does nothing. It also ignores the login view passed to its
 * constructor, so only the dialog's own handling takes place.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.view.WeShopLoginView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	public EmptyDialogClickListener(final WeShopLoginView loginView) {}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
