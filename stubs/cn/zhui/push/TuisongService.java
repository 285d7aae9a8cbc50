package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the push SDK's service (push mode "socket"): it starts and stops, and receives
 * nothing, since the push server can't be had here.
 */
public final class TuisongService extends Service
{
  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }
}
