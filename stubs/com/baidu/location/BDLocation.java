/* Stand-in for the Baidu location SDK (not served by any registry here): only the members this app calls. */
package com.baidu.location;

import android.location.Location;

/** A fix: where, how exact (m) and which way the device heads. */
public class BDLocation
{
  private final Location location;

  BDLocation(Location location)
  {
    this.location = location;
  }

  public double getLatitude()
  {
    return this.location.getLatitude();
  }

  public double getLongitude()
  {
    return this.location.getLongitude();
  }

  public float getRadius()
  {
    return this.location.getAccuracy();
  }

  public float getDerect()
  {
    return this.location.getBearing();
  }
}
