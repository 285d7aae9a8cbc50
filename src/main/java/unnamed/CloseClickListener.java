/*
 * Click listener that closes the image viewer screen by calling finish on the ImageViewerActivity
 * it was built with.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.ImageViewerActivity;

public final class CloseClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public CloseClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
