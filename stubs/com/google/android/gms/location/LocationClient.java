/* Stand-in for Google Maps / Play services (not served by any registry here): only the members this app calls. */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** Play services' location client: connected, its last fix is the system's last known one. */
public final class LocationClient
{
  private final Context context;
  private boolean connected;

  public LocationClient(Context context)
  {
    this.context = context;
  }

  public void connect()
  {
    this.connected = true;
  }

  public void disconnect()
  {
    this.connected = false;
  }

  public boolean isConnected()
  {
    return this.connected;
  }

  public Location getLastLocation()
  {
    LocationManager manager = (LocationManager)this.context.getSystemService(Context.LOCATION_SERVICE);
    Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
  }
}
