/*
 * Seeks the activity's media player when the user moves the seek bar, mapping progress onto the
 * track length.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2880658.MediaPlayerActivity;

public final class MediaSeekBarListener  implements SeekBar.OnSeekBarChangeListener
{
	private MediaPlayerActivity activity;
	public MediaSeekBarListener(MediaPlayerActivity activity){this.activity = activity;}
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user moves trigger a seek, so code that updates the bar during playback does not.
		// The 1.0 forces floating-point division. Example: max 100, progress 25 and duration
		// 200000 ms give seekTo(50000); integer division would have given 0.
		if(fromUser)
		{
		MediaPlayerActivity.getMediaPlayer(activity).seekTo((int)((progress*1.0/seekBar.getMax())*MediaPlayerActivity.getMediaPlayer(activity).getDuration()));
		 seekBar.setProgress(progress);
		}
	 }

   public final void onStartTrackingTouch(SeekBar seekbar) {
	   
   }

   public final void onStopTrackingTouch(SeekBar seekbar) {
   }
}
