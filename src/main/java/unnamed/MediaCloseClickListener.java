/*
 * Click listener that finishes the media player activity, closing the player screen.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.MediaPlayerActivity;

public final class MediaCloseClickListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;
	public MediaCloseClickListener(MediaPlayerActivity activity){this.activity = activity;}
	public final void onClick(View view) {
		activity.finish();
	}
}
