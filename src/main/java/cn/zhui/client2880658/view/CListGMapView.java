/*
 * Adds a locate button into the base activity's contentLayout and connects a Play services
 * LocationClient when the activity is created. It disconnects the client when the activity is
 * destroyed. A click on the button goes to MapLocateClickListener, which reaches the map, the
 * button, the client and the locating flag through the static accessors.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import unnamed.MapLocateClickListener;

/** A map (Google) with a locate button that moves it to where the device last was. */
public final class CListGMapView extends BaseActivity
{
  public View contentView;
  private final GoogleMap map = new GoogleMap();
  private LocationClient locationClient;
  private Button locateButton;
  /**
   * False until setLocating changes it; no method here changes it otherwise.
   */
  private boolean locating;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.locateButton = new Button(this);
    this.locateButton.setText(R.string.label_locate);
    this.locateButton.setBackgroundResource(R.drawable.ic_map_loc_off);
    this.locateButton.setOnClickListener(new MapLocateClickListener(this));
    this.contentLayout.addView(this.locateButton, WRAP_CONTENT, WRAP_CONTENT);
    // contentView is the same layout the button was just added to.
    this.contentView = this.contentLayout;
    this.locationClient = new LocationClient(this);
    // Connected once here and disconnected in onDestroy before super.onDestroy runs.
    this.locationClient.connect();
  }

  @Override
  protected void onDestroy()
  {
    this.locationClient.disconnect();
    super.onDestroy();
  }

  /** Whether the system may locate the device at all. */
  public static boolean isLocationEnabled(Context context)
  {
    LocationManager manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
    // True if either the GPS or the network provider is enabled; false only when both are off.
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }

  public static boolean isLocating(CListGMapView view)
  {
    return view.locating;
  }

  public static void setLocating(CListGMapView view, boolean locating)
  {
    view.locating = locating;
  }

  public static GoogleMap getMap(CListGMapView view)
  {
    return view.map;
  }

  public static View getLocateButton(CListGMapView view)
  {
    return view.locateButton;
  }

  public static LocationClient getLocationClient(CListGMapView view)
  {
    return view.locationClient;
  }
}
