/*
 * Robolectric tests of the feed map screens, run against a test server that the rule keeps up.
 * map() opens the Baidu map page through two menu rows and waits until its overlay exists. fix()
 * feeds a simulated GPS location to the shadow LocationManager. Each test then drives the
 * CListMapView or CListGMapView screen through their static accessors and checks the started
 * intents that Robolectric records. The h880dp qualifier gives every test a tall screen.
 */
package cn.zhui.client2880658;

import static cn.zhui.client2880658.TestServer.find;
import static cn.zhui.client2880658.TestServer.openFrom;
import static cn.zhui.client2880658.TestServer.texts;
import static cn.zhui.client2880658.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.GoogleMap;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2880658.view.CListGMapView;
import cn.zhui.client2880658.view.CListMapView;
import unnamed.ActionItem;

/** The maps of feeds, locate-me on both, the place card and the map engine's network warning. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h880dp")
public class MapsTest
{
  /**
   * Keeps the test server running for each test; the map's entries and the place card's details
   * are loaded from it.
   */
  @Rule
  public final ExternalResource server = TestServer.running();

  /**
   * Opens the map through the 更多内容 then 茶馆地图 rows and returns the view only once the overlay
   * exists, because callers read and tap its items straight away and it is null before then.
   */
  private static CListMapView map() throws Exception
  {
    BaseActivity screen = openFrom("更多内容", "茶馆地图", BaseActivity.class);
    CListMapView view = find(screen.contentLayout, CListMapView.class);
    waitFor(() -> CListMapView.getOverlay(view) != null);
    return view;
  }

  /**
   * Puts a GPS-provider location with 20 m accuracy into the shadow LocationManager, as a real fix
   * would arrive. The arguments are in degrees, so fix(30.28, 120.15) is later seen as the
   * GeoPoint 30280000, 120150000 in microdegrees.
   */
  private static void fix(double latitude, double longitude)
  {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setAccuracy(20);
    shadowOf((LocationManager)RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
  }

  /** The page's first entry has no coordinates: the map centres on the first that has them, and a marker opens its own entry. */
  @Test
  public void theMapMarksItsFeedsAndASecondTapOpensOne() throws Exception
  {
    CListMapView view = map();
    MapView mapView = CListMapView.getMapView();
    // GeoPoint is in microdegrees, so this centre is 30.259, 120.162, and the zoom starts at 14.
    assertEquals(new GeoPoint(30259000, 120162000), mapView.getMapCenter());
    assertEquals(14, mapView.getZoomLevel());
    assertEquals(2, CListMapView.getOverlay(view).getAllItem().size());
    // The pop view stays hidden until a marker is tapped.
    assertEquals(View.GONE, CListMapView.getPopView().getVisibility());

    GeoPoint second = ((OverlayItem)CListMapView.getOverlayItems(view).get(1)).getPoint();
    // The first tap on a marker only shows the pop view with that entry's title; it starts nothing
    // yet.
    assertTrue(CListMapView.getOverlay(view).onTap(second, mapView));
    assertEquals(View.VISIBLE, CListMapView.getPopView().getVisibility());
    assertEquals(List.of("青藤茶馆"), texts(CListMapView.getPopView()));
    // A second tap on the same marker opens its entry, so the next recorded intent carries that
    // entry's ActionItem, here with sourceId news1.
    CListMapView.getOverlay(view).onTap(second, mapView);
    BaseActivity host = (BaseActivity)CListMapView.getActivity(view);
    assertEquals("news1", ((ActionItem)shadowOf(host).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);

    GeoPoint first = ((OverlayItem)CListMapView.getOverlayItems(view).get(0)).getPoint();
    // The first marker also takes two taps, but its entry opens a MapCardActivity instead of a
    // feed page.
    CListMapView.getOverlay(view).onTap(first, mapView);
    CListMapView.getOverlay(view).onTap(first, mapView);
    Intent card = shadowOf(host).getNextStartedActivity();
    assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());

    // Robolectric records the card intent without launching it, so it is built here and the test
    // waits for the place details to load.
    MapCardActivity screen = Robolectric.buildActivity(MapCardActivity.class, card).setup().get();
    waitFor(() -> texts(screen.contentLayout).contains("湖畔居茶楼"));
    assertTrue(texts(screen.contentLayout).containsAll(List.of("杭州市上城区湖滨路 1 号", "临湖品茗，西湖第一茶楼", "0571-87020701")));
    assertEquals("湖畔居茶楼", screen.getTitle().toString());
    // Clicking the phone row sends ACTION_DIAL with a tel: URI of the shown number, which only
    // fills the dialer and places no call.
    MapCardActivity.getPhoneLayout(screen).performClick();
    Intent dial = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:0571-87020701", dial.getDataString());
  }

  @Test
  public void locateMeOnTheBaiduMapFollowsTheFixUntilTurnedOff() throws Exception
  {
    CListMapView view = map();
    // The fix is set before the click, so the location client that the click starts reports 30.28.
    fix(30.28, 120.15);
    CListMapView.getLocateButton(view).performClick();
    // The map centre and the button are checked only after the location data holds the fix's
    // latitude.
    waitFor(() -> CListMapView.getLocationData(view).latitude == 30.28);
    assertTrue(CListMapView.getLocationClient(view).isStarted());
    assertTrue(CListMapView.getLocationOverlay(view).isCompassEnable());
    // 30.28, 120.15 in microdegrees: the map has moved to the fix.
    assertEquals(new GeoPoint(30280000, 120150000), CListMapView.getMapView().getMapCenter());
    assertEquals(R.drawable.ic_map_loc_on, shadowOf(CListMapView.getLocateButton(view).getBackground()).getCreatedFromResId());

    // A second click turns locating off: the client stops, the compass goes off and the button
    // shows the off drawable.
    CListMapView.getLocateButton(view).performClick();
    waitFor(() -> !CListMapView.isLocating(view));
    assertFalse(CListMapView.getLocationClient(view).isStarted());
    assertFalse(CListMapView.getLocationOverlay(view).isCompassEnable());
    assertEquals(R.drawable.ic_map_loc_off, shadowOf(CListMapView.getLocateButton(view).getBackground()).getCreatedFromResId());
  }

  @Test
  public void locateMeOnTheGoogleMapMovesToTheLastFixOrAsksForLocation() throws Exception
  {
    LocationManager locations = (LocationManager)RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    // With both the GPS and the network providers off, the click cannot locate and instead opens
    // the system's location-source settings.
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    CListGMapView screen = openFrom("更多内容", "我在哪", CListGMapView.class);
    CListGMapView.getLocateButton(screen).performClick();
    waitFor(() -> CListGMapView.isLocating(screen));
    assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());

    // Locating is still on from the first click, so the next click turns it off. The click after
    // that, with GPS enabled and a fix present, moves the camera to the fix at zoom 14.
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    fix(31.23, 121.47);
    CListGMapView.getLocateButton(screen).performClick();
    waitFor(() -> !CListGMapView.isLocating(screen));
    CListGMapView.getLocateButton(screen).performClick();
    GoogleMap map = CListGMapView.getMap(screen);
    waitFor(() -> map.getCameraPosition().target != null);
    assertEquals(31.23, map.getCameraPosition().target.latitude, 1e-9);
    assertEquals(14f, map.getCameraPosition().zoom, 0);
    assertTrue(map.isMyLocationEnabled() && map.getUiSettings().isCompassEnabled());
  }

  @Test
  public void theMapEngineWarnsWhenThereIsNoNetwork() throws Exception
  {
    // A null active network means no connection. map() still waits for the overlay, and then the
    // map engine's toast is checked.
    shadowOf((ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    map();
    assertEquals("网络不可用，地图无法加载", ShadowToast.getTextOfLatestToast());
  }
}
