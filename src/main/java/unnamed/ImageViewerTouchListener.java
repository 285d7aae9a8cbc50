/*
 * Touch listener that shows the image viewer's controls on every touch event, then returns false
 * so the view processes the event as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2880658.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	
	public ImageViewerTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.controls.show();
		
		return false;
	}
}
