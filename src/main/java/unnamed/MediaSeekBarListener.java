package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2880658.MediaPlayerActivity;

public final class MediaSeekBarListener  implements SeekBar.OnSeekBarChangeListener
{
	private MediaPlayerActivity activity;
	public MediaSeekBarListener(MediaPlayerActivity activity){this.activity = activity;}
	public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
		if(flag)
		{
		MediaPlayerActivity.getMediaPlayer(activity).seekTo((int)((i*1.0/seekbar.getMax())*MediaPlayerActivity.getMediaPlayer(activity).getDuration()));
		 seekbar.setProgress(i);
		}
	 }

   public final void onStartTrackingTouch(SeekBar seekbar) {
	   
   }

   public final void onStopTrackingTouch(SeekBar seekbar) {
   }
}
