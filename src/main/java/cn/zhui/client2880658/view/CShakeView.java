/*
 * Shows a hint and a hidden result text, and listens to the accelerometer from construction on. A
 * reading strong enough to count as a shake creates a CShakeHelper and calls its triggerShake. The
 * inner ShakeHandler asks the server on a new thread. A successful result with actions is stored
 * and a ShakeResultTask is posted to the main thread; any other outcome posts a
 * ShakeErrorDialogTask. The static getters give those tasks the activity, handler, stored result
 * and result view.
 */
package cn.zhui.client2880658.view;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CShakeHelper;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeResult;
import unnamed.ShakeResultTask;

/** Shake the phone: the server's find shows, and a tap on it opens it. */
public final class CShakeView extends LinearLayout implements SensorEventListener
{
  // How hard a shake must be, beyond gravity (m/s²).
  private static final float SHAKE = 8;
  private final BaseActivity activity;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final ShakeHandler shakeHandler = new ShakeHandler();
  private final TextView resultView;
  private ShakeResult shakeResult;
  private boolean loading;

  public CShakeView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    TextView hint = new TextView(activity);
    hint.setText(R.string.shake_hint);
    hint.setTextSize(18);
    addView(hint);
    this.resultView = new TextView(activity);
    this.resultView.setTextSize(18);
    this.resultView.setVisibility(GONE);
    addView(this.resultView);
    SensorManager sensors = (SensorManager)activity.getSystemService(Context.SENSOR_SERVICE);
    // The listener is registered here, so readings arrive as soon as the view exists, at the UI
    // sampling rate.
    sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
  }

  @Override
  public void onSensorChanged(SensorEvent event)
  {
    float x = event.values[0], y = event.values[1], z = event.values[2];
    // Checks the length of the acceleration vector against gravity. At rest (0, 0, 9.81) the
    // difference is 0. A reading of (16, 0, 9.81) has length about 18.77, which is 8.96 over and
    // counts as a shake. Free fall reads 0, which is 9.81 off and counts as well.
    if (Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH) > SHAKE)
      new CShakeHelper(this).triggerShake();
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy)
  {
  }

  /** Asks the server what a shake finds, once at a time. */
  public final class ShakeHandler
  {
    public void shake()
    {
      CShakeView view = CShakeView.this;
      // A shake that arrives while a request is running is ignored.
      if (view.loading)
        return;
      view.loading = true;
      new Thread(() -> {
        try
        {
          ShakeResult result = ApiClient.shake(view.activity);
          // A successful answer with no actions is handled the same as a failure.
          if (result.status.success && result.actions.size() > 0)
          {
            // The result is stored before the task is posted, so ShakeResultTask can read it
            // through getShakeResult.
            view.shakeResult = result;
            view.handler.post(new ShakeResultTask(view));
          }
          else
            view.handler.post(new ShakeErrorDialogTask(view));
        }
        catch (Exception e)
        {
          view.handler.post(new ShakeErrorDialogTask(view));
        }
        // This is reached after either task is posted, including when an exception was caught, so
        // the next shake can ask again.
        view.loading = false;
      }).start();
    }
  }

  public static Activity getActivity(CShakeView view)
  {
    return view.activity;
  }

  public static ShakeHandler getShakeHandler(CShakeView view)
  {
    return view.shakeHandler;
  }

  public static ShakeResult getShakeResult(CShakeView view)
  {
    return view.shakeResult;
  }

  public static TextView getResultView(CShakeView view)
  {
    return view.resultView;
  }
}
