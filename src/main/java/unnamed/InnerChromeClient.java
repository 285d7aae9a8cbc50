/*
 * Chrome client for InnerWebView that turns page file-upload requests into a system content
 * chooser and JavaScript alerts into native dialogs. Each file chooser variant stores the page's
 * upload callback in the web view's mUploadMessage. It then starts the chooser for a result with
 * request code 1. Other behavior comes from the wrapped client passed to MyWebChromeClient.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2880658.MyApplication;
import cn.zhui.client2880658.MyWebChromeClient;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.InnerWebView;

public final class InnerChromeClient extends MyWebChromeClient {

	/// 内部拥有一个InnerWebView
	private InnerWebView webView;

	public InnerChromeClient(InnerWebView webView, WebChromeClient client) {
		super(client);
		this.webView = webView;
	}

	/// 重载各种打开文件的方法
	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		this.webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		// The two- and three-argument variants limit the chooser to images and overwrite any
		// callback that is still pending.
		i.setType("image/*");
		this.webView.context.startActivityForResult(Intent.createChooser(i,
				this.webView.context.getString(R.string.file)), 1);

	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		this.webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		this.webView.context.startActivityForResult(Intent.createChooser(i,
				this.webView.context.getString(R.string.file)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// The one-argument variant starts a chooser only when no callback is pending. It accepts
		// any type and uses the uploadfile title.
		if (this.webView.mUploadMessage == null) {
			this.webView.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			this.webView.context.startActivityForResult(
					Intent.createChooser(i,
							this.webView.context.getString(R.string.uploadfile)),
					1);
		}
	}

	/// 重载JS的Alert方法
	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder b2 = new AlertDialog.Builder(MyApplication.currentContext)
				.setTitle(R.string.dailog_title_tip)
				.setMessage(message)
				.setNegativeButton(R.string.confirm,
						new AlertDismissListener(this)
				);
		b2.setCancelable(true);
		b2.create();
		b2.show();
		// The JsResult is cancelled at once instead of when the dialog closes, so page script does
		// not wait. Returning true tells the web view the alert was handled, so it shows no dialog
		// of its own.
		result.cancel();
		return true;
	}
}
