/* Stand-in for the Baidu map SDK (not served by any registry here): only the members this app calls. */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** A marker at a point. */
public class OverlayItem
{
  private final GeoPoint point;

  public OverlayItem(GeoPoint point, String title, String snippet)
  {
    this.point = point;
  }

  public GeoPoint getPoint()
  {
    return this.point;
  }
}
