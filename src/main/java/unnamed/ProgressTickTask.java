/*
 * Scheduled once a second off the UI thread. Each tick posts a ProgressUpdateTask to the
 * activity's Handler, so the views change on the Handler's thread.
 */
package unnamed;

import cn.zhui.client2880658.MediaPlayerActivity;

final class ProgressTickTask implements Runnable {
	final PlayerPreparedListener owner;

	ProgressTickTask(PlayerPreparedListener owner)
	{
		this.owner = owner;
	}

	public final void run() {
		MediaPlayerActivity.getHandler(owner.activity).post(
				new ProgressUpdateTask(this));
	}
}
