package cn.zhui.client2880658;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The background check for news (push mode "http"); the settings start and stop it. */
public final class CheckNewService extends Service
{
  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }
}
