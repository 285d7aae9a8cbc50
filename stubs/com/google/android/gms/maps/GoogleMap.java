/* Stand-in for Google Maps / Play services (not served by any registry here): only the members this app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** A map that draws nothing: it keeps its camera, its location layer and its controls. */
public final class GoogleMap
{
  private final UiSettings uiSettings = new UiSettings();
  private boolean myLocation;
  private LatLng target;
  private float zoom;

  public void setMyLocationEnabled(boolean enabled)
  {
    this.myLocation = enabled;
  }

  public boolean isMyLocationEnabled()
  {
    return this.myLocation;
  }

  public UiSettings getUiSettings()
  {
    return this.uiSettings;
  }

  public void animateCamera(CameraUpdate update)
  {
    this.target = update.target;
    this.zoom = update.zoom;
  }

  public CameraPosition getCameraPosition()
  {
    return new CameraPosition(this.target, this.zoom);
  }
}
