/*
 * Chrome client that forwards WebView load progress, 0 to 100, to the activity's window progress,
 * multiplied by 100 to fit its 0 to 10000 range.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2880658.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;

	public ImageViewerChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		this.activity.setProgress(newProgress * 100);
	}
}
