/* Stand-in for Google Maps / Play services (not served by any registry here): only the members this app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Where a camera moves: a point at a zoom. */
public final class CameraUpdate
{
  final LatLng target;
  final float zoom;

  CameraUpdate(LatLng target, float zoom)
  {
    this.target = target;
    this.zoom = zoom;
  }
}
