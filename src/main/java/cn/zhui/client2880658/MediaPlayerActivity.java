/*
 * Plays one media url in a screen built in code. onCreate lays out the title, info text, loading
 * text, hidden time text, seek bar, play/pause icon and close button. It then resolves the url and
 * prepares the player asynchronously, and the prepared listener takes over from there. The
 * listeners reach the player, the views, the scheduler and the main-thread handler through the
 * static getters. onDestroy stops the scheduler and releases the player.
 */
package cn.zhui.client2880658;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.MediaCloseClickListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.PlayerPreparedListener;
import unnamed.ServerConfig;

/** Plays the media at the url of its action, with its time, a seek bar, play/pause and close. */
public final class MediaPlayerActivity extends Activity
{
  private final MediaPlayer mediaPlayer = new MediaPlayer();
  /**
   * One background thread for timed work. The handler below posts back to the main thread, where
   * views must be changed.
   */
  private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private TextView loadingView;
  private TextView timeText;
  private TextView infoText;
  private SeekBar progressBar;
  private ImageView playPauseButton;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ActionItem item = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    LinearLayout content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    int padding = DisplayUtil.dipToPx(this, 16);
    content.setPadding(padding, padding, padding, padding);
    TextView title = new TextView(this);
    title.setTextSize(18);
    title.setText(item.title);
    content.addView(title);
    this.infoText = new TextView(this);
    content.addView(this.infoText);
    this.loadingView = new TextView(this);
    this.loadingView.setText(R.string.loading);
    content.addView(this.loadingView);
    this.timeText = new TextView(this);
    // Starts hidden, while only the loading text is shown.
    this.timeText.setVisibility(View.GONE);
    content.addView(this.timeText);
    this.progressBar = new SeekBar(this);
    // The bar runs from 0 to 1000 whatever the media's length, so a position is a fraction in
    // thousandths.
    this.progressBar.setMax(1000);
    this.progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
    content.addView(this.progressBar, MATCH_PARENT, WRAP_CONTENT);
    this.playPauseButton = new ImageView(this);
    this.playPauseButton.setImageResource(R.drawable.media_pause);
    this.playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
    content.addView(this.playPauseButton, DisplayUtil.dipToPx(this, 48), DisplayUtil.dipToPx(this, 48));
    Button close = new Button(this);
    close.setText(R.string.str_close);
    close.setOnClickListener(new MediaCloseClickListener(this));
    content.addView(close);
    setContentView(content);
    // A url starting with "http" (which also covers "https") is used as it is. Any other url is
    // appended to the server base url, so "/a.mp3" becomes the base followed by "/a.mp3".
    String url = item.url.startsWith("http") ? item.url : ServerConfig.getBaseUrl(this, "") + item.url;
    try
    {
      this.mediaPlayer.setDataSource(url);
      this.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
      // Returns at once; preparation continues in the background and the prepared listener is
      // called when it ends.
      this.mediaPlayer.prepareAsync();
    }
    catch (Exception e)
    {
      // setDataSource can throw for a bad url or a bad player state; the loading text then shows
      // the network error and nothing plays.
      this.loadingView.setText(getString(R.string.message_network_error));
    }
  }

  @Override
  protected void onDestroy()
  {
    // The scheduler is stopped before the player is released, so no scheduled task runs against a
    // released player.
    this.scheduler.shutdownNow();
    this.mediaPlayer.release();
    super.onDestroy();
  }

  /** "m:ss" of ms milliseconds. */
  public static String formatTime(int ms)
  {
    // Whole seconds, rounded down: 125999 ms gives 125 s, shown as "2:05" because the seconds are
    // padded to two digits.
    int seconds = ms / 1000;
    return seconds / 60 + ":" + String.format("%02d", seconds % 60);
  }

  public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity)
  {
    return activity.mediaPlayer;
  }

  public static ImageView getPlayPauseButton(MediaPlayerActivity activity)
  {
    return activity.playPauseButton;
  }

  public static View getLoadingView(MediaPlayerActivity activity)
  {
    return activity.loadingView;
  }

  public static TextView getTimeText(MediaPlayerActivity activity)
  {
    return activity.timeText;
  }

  public static TextView getInfoText(MediaPlayerActivity activity)
  {
    return activity.infoText;
  }

  public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity)
  {
    return activity.scheduler;
  }

  public static Handler getHandler(MediaPlayerActivity activity)
  {
    return activity.handler;
  }

  public static SeekBar getProgressBar(MediaPlayerActivity activity)
  {
    return activity.progressBar;
  }
}
