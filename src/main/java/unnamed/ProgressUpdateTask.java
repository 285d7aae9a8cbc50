/*
 * Refreshes the player's time text and progress bar from its current position and duration, and
 * does nothing while playback is paused or stopped.
 */
package unnamed;

import cn.zhui.client2880658.MediaPlayerActivity;

final class ProgressUpdateTask implements Runnable {
	private ProgressTickTask tickTask;
	
	ProgressUpdateTask(ProgressTickTask task)
	{
		this.tickTask = task;
	}
	
	public final void run() {
		if (MediaPlayerActivity.getMediaPlayer(this.tickTask.owner.activity)
				.isPlaying()) {
			float current = MediaPlayerActivity.getMediaPlayer(
					this.tickTask.owner.activity)
					.getCurrentPosition();
			int total = MediaPlayerActivity
					.getMediaPlayer(this.tickTask.owner.activity).getDuration();
			MediaPlayerActivity.getTimeText(this.tickTask.owner.activity)
					.setText(
							MediaPlayerActivity
									.formatTime((int) current)
									+ " / "
									+ MediaPlayerActivity
											.formatTime(total));

			// current is a float, so the division keeps its fraction. At 30000 of 120000 ms with a
			// bar max of 100, the bar is set to 25.
			MediaPlayerActivity.getProgressBar(this.tickTask.owner.activity)
					.setProgress(
							(int) (current
									/ total * MediaPlayerActivity
									.getProgressBar(this.tickTask.owner.activity)
									.getMax()));
		}
	}
}
