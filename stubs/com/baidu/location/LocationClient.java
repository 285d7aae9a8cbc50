/* Stand-in for the Baidu location SDK (not served by any registry here): only the members this app calls. */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Gives the listeners, on the main thread, the fix that the system's location setting last had
 * (the GPS provider's last known location); no fix, no call.
 */
public class LocationClient
{
  private final Context context;
  private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean started;

  public LocationClient(Context context)
  {
    this.context = context;
  }

  public void registerLocationListener(BDLocationListener listener)
  {
    this.listeners.add(listener);
  }

  public void start()
  {
    this.started = true;
  }

  public void stop()
  {
    this.started = false;
  }

  public boolean isStarted()
  {
    return this.started;
  }

  public int requestLocation()
  {
    if (!this.started)
      return 1;
    Location fix = ((LocationManager)this.context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
    if (fix != null)
      this.handler.post(() -> {
        for (BDLocationListener listener : this.listeners)
          listener.onReceiveLocation(new BDLocation(fix));
      });
    return 0;
  }
}
