package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2880658.HtmlModeActivity;
import cn.zhui.client2880658.MyWebChromeClient;
import cn.zhui.client2880658.R;

final class FileChooserChromeClient extends MyWebChromeClient
{
	private HtmlModeInitTask outer;

	FileChooserChromeClient(HtmlModeInitTask htmlmodeinittask, WebChromeClient webchromeclient)
	{
		super(webchromeclient);
		outer = htmlmodeinittask;
	}

	/**
	 * Image-only chooser that replaces any pending callback; the result returns with request code
	 * 1.
	 */
	@Override
	public final void openFileChooser(ValueCallback valuecallback, String s, String s1)
	{
		HtmlModeActivity.setUploadCallback(outer.owner.activity, valuecallback);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		outer.owner.activity.startActivityForResult(Intent.createChooser(intent, outer.owner.activity.getString(R.string.lbl_file_browser)), 1);
	}

	/**
	 * Same as the three-argument form.
	 */
	@Override
	public final void openFileChooser(ValueCallback valuecallback, String s)
	{
		HtmlModeActivity.setUploadCallback(outer.owner.activity, valuecallback);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		outer.owner.activity.startActivityForResult(Intent.createChooser(intent, outer.owner.activity.getString(R.string.lbl_file_browser)), 1);
	}

	/**
	 * Any file type; ignored while a callback is still pending, so an earlier request is not
	 * overwritten.
	 */
	@Override
	public final void openFileChooser(ValueCallback valuecallback)
	{
		if (HtmlModeActivity.getUploadCallback(outer.owner.activity) == null)
		{
			HtmlModeActivity.setUploadCallback(outer.owner.activity, valuecallback);
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			outer.owner.activity.startActivityForResult(Intent.createChooser(intent, outer.owner.activity.getString(R.string.lbl_file_select)), 1);
			return;
		} else
		{
			return;
		}
	}

	@Override
	public final boolean onJsAlert(WebView webview, String s, String s1, JsResult jsresult)
	{
		// Shows the page's alert as a native dialog that only the close button dismisses.
		AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(outer.owner.activity))
				.setTitle(R.string.str_appname)
				.setMessage(s1)
				.setNegativeButton(R.string.str_close, new AlertCloseClickListener(this));

		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Cancelling at once lets the script continue without waiting for the dialog; returning
		// true suppresses the WebView's own alert.
		jsresult.cancel();
		return true;
	}
}
