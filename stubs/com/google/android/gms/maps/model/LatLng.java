/* Stand-in for Google Maps / Play services (not served by any registry here): only the members this app calls. */
package com.google.android.gms.maps.model;

/** A point in degrees. */
public final class LatLng
{
  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude)
  {
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
