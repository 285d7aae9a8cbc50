/* Stand-in for the Baidu map SDK (not served by any registry here): only the members this app calls. */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Moves a map: its centre and zoom; an animation ends by sending its message. */
public class MapController
{
  private final MapView mapView;

  MapController(MapView mapView)
  {
    this.mapView = mapView;
  }

  public void setZoom(int zoom)
  {
    this.mapView.zoom = zoom;
  }

  public void setCenter(GeoPoint center)
  {
    this.mapView.center = center;
  }

  public void enableClick(boolean enable)
  {
  }

  public void animateTo(GeoPoint point, Message done)
  {
    this.mapView.center = point;
    if (done != null)
      done.sendToTarget();
  }
}
