/*
 * Click listener that toggles the media player. While playing, it swaps the button image and
 * pauses. Otherwise, it sets the other image and starts playback. The choice rests on the player's
 * state at click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.MediaPlayerActivity;

public final class PlayPauseClickListener implements View.OnClickListener {

	private MediaPlayerActivity activity = null;

	public PlayPauseClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (MediaPlayerActivity.getMediaPlayer(this.activity).isPlaying()) {
			MediaPlayerActivity.getPlayPauseButton(this.activity)
					.setImageResource(2130837974);
			MediaPlayerActivity.getMediaPlayer(this.activity).pause();
		} else {
			MediaPlayerActivity.getPlayPauseButton(this.activity)
					.setImageResource(2130837973);
			MediaPlayerActivity.getMediaPlayer(this.activity).start();
		}
	}
}
