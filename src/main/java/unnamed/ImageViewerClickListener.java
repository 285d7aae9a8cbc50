/*
 * Click listener that shows or hides the image viewer's controls on each click by calling toggle
 * on the activity's controls.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.ImageViewerActivity;

public final class ImageViewerClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;
	
	public ImageViewerClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.controls.toggle();
	}
}
