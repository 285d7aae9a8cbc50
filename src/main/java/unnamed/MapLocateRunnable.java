/*
 * Toggles my-location mode on the map view. When the mode is on, turning it off disables the
 * location layer and compass and swaps the button image. When it is off, turning it on enables
 * them. It then opens the location settings screen if device location is disabled, or otherwise
 * moves the camera to the last known position at zoom 14.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import cn.zhui.client2880658.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocateRunnable
  implements Runnable
{
  private MapLocateClickListener listener;

  MapLocateRunnable(MapLocateClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    if (CListGMapView.isLocating(this.listener.mapView))
    {
      CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(false);
      CListGMapView.getLocateButton(this.listener.mapView).setBackgroundResource(2130837788);
      CListGMapView.getMap(this.listener.mapView).getUiSettings().setCompassEnabled(false);
      CListGMapView.setLocating(this.listener.mapView, false);
      return;
    }
    CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(true);
    CListGMapView.getLocateButton(this.listener.mapView).setBackgroundResource(2130837789);
    CListGMapView.getMap(this.listener.mapView).getUiSettings().setCompassEnabled(true);
    CListGMapView.setLocating(this.listener.mapView, true);
    // The locating flag is set before this check, so returning from settings leaves the mode on
    // with no camera move.
    if (!CListGMapView.isLocationEnabled((Context)this.listener.mapView))
    {
      Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
      this.listener.mapView.startActivity(intent);
      return;
    }
    // Without a connected client no position can be read, so the layer stays on and the camera
    // does not move.
    if ((CListGMapView.getLocationClient(this.listener.mapView) == null) || (!CListGMapView.getLocationClient(this.listener.mapView).isConnected()))
      return;
    // No fix may be known yet right after location is switched on
    Location location = CListGMapView.getLocationClient(this.listener.mapView).getLastLocation();
    if (location == null)
      return;
    CListGMapView.getMap(this.listener.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14.0F));
  }
}
