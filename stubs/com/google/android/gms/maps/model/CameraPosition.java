/* Stand-in for Google Maps / Play services (not served by any registry here): only the members this app calls. */
package com.google.android.gms.maps.model;

/** Where a map's camera is. */
public final class CameraPosition
{
  public final LatLng target;
  public final float zoom;

  public CameraPosition(LatLng target, float zoom)
  {
    this.target = target;
    this.zoom = zoom;
  }
}
