/*
 * Chrome client for the HTML-mode WebView that answers page file-upload requests and JavaScript
 * alerts. Each openFileChooser variant stores the WebView's ValueCallback in the activity and
 * starts a system chooser with request code 1. The activity's result handler must therefore match
 * that code and pass the picked file back through the stored callback. Alerts become native
 * dialogs that cannot be cancelled.
 */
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

	FileChooserChromeClient(HtmlModeInitTask initTask, WebChromeClient webchromeclient)
	{
		super(webchromeclient);
		outer = initTask;
	}

	/**
	 * Both variants that take an accept type ask for images only, whatever type the page
	 * requested. They also replace any callback already stored.
	 */
	@Override
	public final void openFileChooser(ValueCallback uploadCallback, String acceptType, String capture)
	{
		HtmlModeActivity.setUploadCallback(outer.owner.activity, uploadCallback);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		outer.owner.activity.startActivityForResult(Intent.createChooser(intent, outer.owner.activity.getString(R.string.lbl_file_browser)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadCallback, String acceptType)
	{
		HtmlModeActivity.setUploadCallback(outer.owner.activity, uploadCallback);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		outer.owner.activity.startActivityForResult(Intent.createChooser(intent, outer.owner.activity.getString(R.string.lbl_file_browser)), 1);
	}

	/**
	 * The one-argument variant offers any file type. It ignores the call while a callback from an
	 * earlier request is still stored.
	 */
	@Override
	public final void openFileChooser(ValueCallback uploadCallback)
	{
		if (HtmlModeActivity.getUploadCallback(outer.owner.activity) == null)
		{
			HtmlModeActivity.setUploadCallback(outer.owner.activity, uploadCallback);
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			outer.owner.activity.startActivityForResult(Intent.createChooser(intent, outer.owner.activity.getString(R.string.lbl_file_select)), 1);
			return;
		} else
		{
			return;
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(outer.owner.activity))
				.setTitle(R.string.str_appname)
				.setMessage(message)
				.setNegativeButton(R.string.str_close, new AlertCloseClickListener(this));

		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The JsResult is cancelled at once rather than when the dialog closes, so the script goes
		// on without waiting. Returning true keeps the WebView from showing its own alert.
		result.cancel();
		return true;
	}
}
