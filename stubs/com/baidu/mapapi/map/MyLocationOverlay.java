/* Stand-in for the Baidu map SDK (not served by any registry here): only the members this app calls. */
package com.baidu.mapapi.map;

/** The layer that marks the device's location, with a compass. */
public class MyLocationOverlay extends Overlay
{
  private LocationData data;
  private boolean compass;

  public MyLocationOverlay(MapView mapView)
  {
  }

  public void setData(LocationData data)
  {
    this.data = data;
  }

  public LocationData getMyLocation()
  {
    return this.data;
  }

  public void enableCompass()
  {
    this.compass = true;
  }

  public void disableCompass()
  {
    this.compass = false;
  }

  public boolean isCompassEnable()
  {
    return this.compass;
  }
}
