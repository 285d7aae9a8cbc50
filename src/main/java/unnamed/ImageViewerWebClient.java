/*
 * WebView client for the image viewer. It reports load errors as a long toast that joins a
 * localized warning with the WebView's error description. Page completion goes straight to the
 * default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2880658.ImageViewerActivity;
import cn.zhui.client2880658.R;

public final class ImageViewerWebClient extends WebViewClient {
	private ImageViewerActivity activity;
	
	public ImageViewerWebClient(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Toast.makeText(
				this.activity,
				this.activity.getString(R.string.warn_imageviewer_display) + ": " + description,
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
