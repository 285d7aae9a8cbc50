/*
 * Download listener that does not start downloads itself; it asks the user to confirm in a dialog
 * with yes and no buttons.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2880658.MyApplication;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.InnerWebView;

public final class DownloadHandler implements DownloadListener {

	public DownloadHandler(InnerWebView webView) {

	}

	@Override
	public final void onDownloadStart(final String url,  String userAgent,
			String contentDisposition, String mimetype, long contentLength) {

		// The dialog uses MyApplication.currentContext, not the web view's context. Only the
		// confirm listener receives the url; the cancel listener gets just this handler.
		new AlertDialog.Builder(MyApplication.currentContext)
				.setIcon(R.drawable.log)
				.setTitle(R.string.dailog_title_tip)
				.setMessage(R.string.download_confirm)
				.setPositiveButton(R.string.download_confirm_yes,
						new DownloadConfirmListener(this,
								url)).setNegativeButton(
						R.string.download_confirm_no,
						new DownloadCancelListener(this)).show();
	}
}
