/*
 * Click listener for the refresh entry in the image list. Each click starts a new
 * ContentUpdateTask for the viewer's current image source.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.ImageViewerActivity;

final class ExecuteTaskClickListener implements View.OnClickListener {
	private ImageListAdapter adapter;
	
	ExecuteTaskClickListener(ImageListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		new ContentUpdateTask(this.adapter.activity, ImageViewerActivity.getImageSource(this.adapter.activity)).execute();
	}
}
