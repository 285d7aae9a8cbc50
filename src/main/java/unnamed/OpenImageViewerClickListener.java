/*
 * Click listener that opens ImageViewerActivity with this dialog's source id in the SourceID
 * extra. It then finishes the dialog activity, so Back from the viewer does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.ImageViewDialogActivity;
import cn.zhui.client2880658.ImageViewerActivity;

public final class OpenImageViewerClickListener implements
		View.OnClickListener {
	private ImageViewDialogActivity activity;

	public OpenImageViewerClickListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
		this.activity.startActivity(intent);

		this.activity.finish();
	}
}
