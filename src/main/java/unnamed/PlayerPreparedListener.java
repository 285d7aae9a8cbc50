/*
 * Runs once the media player is prepared. It hides the loading view, shows the time text, sets the
 * info text and starts playback. It then schedules a ProgressTickTask every second, after a
 * one-second delay, on the activity's scheduler.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2880658.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;

	public PlayerPreparedListener(MediaPlayerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeText(this.activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getInfoText(this.activity).setText(
				"film");// 显示媒体文件信息

		mp.start(); // 开始播放

		// The tick runs on the scheduler's thread, which is why ProgressTickTask posts the view
		// updates to the Handler.
		MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTickTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
	}
}
