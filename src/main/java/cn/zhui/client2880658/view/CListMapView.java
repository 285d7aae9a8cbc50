/*
 * Puts a map view and a locate button in a frame, starts the application's map manager, and hooks
 * resume, save-state and destroy handlers onto the activity. The constructor restores any saved
 * state and then fetches the map page on a background thread. Entries without coordinates are
 * dropped, and on success MapInitTask runs on the UI thread to build the markers. The location
 * client is made lazily in getLocationClient and reports to MapLocationListener. mapView and
 * popView are static, so each new instance replaces the map that the static accessors and every
 * instance use.
 */
package cn.zhui.client2880658.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.MyApplication;
import cn.zhui.client2880658.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.FeedItem;
import unnamed.MapDestroyHandler;
import unnamed.MapInitTask;
import unnamed.MapItemOverlay;
import unnamed.BaiduMapLocateClickListener;
import unnamed.MapLocationListener;
import unnamed.MapPage;
import unnamed.MapResumeHandler;
import unnamed.MapSaveStateHandler;

/**
 * The entries of a page on a map (Baidu): a marker each; a first tap shows its title, a second
 * opens it. The locate button shows and follows where the device is.
 */
public final class CListMapView extends FrameLayout
{
  // The map shown; one map page shows at a time.
  private static MapView mapView;
  /**
   * Static like mapView; helpers set and read it through setPopView and getPopView.
   */
  private static View popView;
  private final BaseActivity activity;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final ArrayList overlayItems = new ArrayList();
  /**
   * One LocationData per view, reused for each location update handed to it.
   */
  private final LocationData locationData = new LocationData();
  private final Button locateButton;
  private MapPage pageData;
  private MapItemOverlay overlay;
  private LocationClient locationClient;
  private MyLocationOverlay locationOverlay;
  /**
   * -1 while no marker has been tapped; helpers change it through setTappedIndex.
   */
  private int tappedIndex = -1;
  private boolean locating;

  public CListMapView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    // The map manager is started before the MapView is built.
    MyApplication.instance.mapManager.start();
    // Overwrites the static map of any earlier instance.
    mapView = new MapView(activity);
    addView(mapView, MATCH_PARENT, MATCH_PARENT);
    this.locateButton = new Button(activity);
    this.locateButton.setText(R.string.label_locate);
    this.locateButton.setBackgroundResource(R.drawable.ic_map_loc_off);
    this.locateButton.setOnClickListener(new BaiduMapLocateClickListener(this));
    addView(this.locateButton, WRAP_CONTENT, WRAP_CONTENT);
    // These three replace whatever handlers the activity held, so its lifecycle events reach this
    // view.
    activity.refreshCallback = new MapResumeHandler(this);
    activity.saveStateListener = new MapSaveStateHandler(this);
    activity.destroyListener = new MapDestroyHandler(this);
    if (activity.savedState != null)
      new CListMapRestoreHelper(this).restoreState(activity.savedState);
    new Thread(() -> {
      try
      {
        MapPage page = ApiClient.getMapPage(activity, item.pageId);
        // Only the entries with coordinates go on the map, so that a marker's number is its entry's.
        page.feeds.removeIf(feed -> ((FeedItem)feed).detail.mapItem.latitude.equals("") || ((FeedItem)feed).detail.mapItem.longitude.equals(""));
        this.handler.post(() -> {
          // An empty list after filtering is shown as an error too, with the result's message.
          if (!page.result.success || page.feeds.isEmpty())
          {
            ActionHandler.showError(activity, page.result.message, page.result);
            return;
          }
          this.pageData = page;
          // Cleared before MapInitTask so the markers it builds don't add to an earlier set.
          this.overlayItems.clear();
          new MapInitTask(this).run();
        });
      }
      catch (Exception e)
      {
        this.handler.post(() -> ActionHandler.showError(activity, activity.getString(R.string.message_network_error), null));
      }
    }).start();
  }

  @Override
  protected void onWindowVisibilityChanged(int visibility)
  {
    super.onWindowVisibilityChanged(visibility);
    // Pauses through the helper whenever the window stops being visible, once any instance has
    // created the static map.
    if (visibility != VISIBLE && mapView != null)
      new CListMapPauseHelper(this).pause();
  }

  /** Shows where the device is, from the first time it is asked. */
  public static void addLocationOverlay(CListMapView view)
  {
    // Later calls return here, so only one location overlay is ever added.
    if (view.locationOverlay != null)
      return;
    view.locationOverlay = new MyLocationOverlay(mapView);
    mapView.getOverlays().add(view.locationOverlay);
  }

  public static MapView getMapView()
  {
    return mapView;
  }

  public static View getPopView()
  {
    return popView;
  }

  public static void setPopView(View view)
  {
    popView = view;
  }

  public static Activity getActivity(CListMapView view)
  {
    return view.activity;
  }

  public static MapController getController(CListMapView view)
  {
    // Returns the controller of the static map, the one the newest instance built.
    return mapView.getController();
  }

  public static MapPage getPageData(CListMapView view)
  {
    return view.pageData;
  }

  public static void setOverlay(CListMapView view, MapItemOverlay overlay)
  {
    view.overlay = overlay;
  }

  public static MapItemOverlay getOverlay(CListMapView view)
  {
    return view.overlay;
  }

  public static ArrayList getOverlayItems(CListMapView view)
  {
    return view.overlayItems;
  }

  public static int getTappedIndex(CListMapView view)
  {
    return view.tappedIndex;
  }

  public static void setTappedIndex(CListMapView view, int index)
  {
    view.tappedIndex = index;
  }

  public static Handler getHandler(CListMapView view)
  {
    return view.handler;
  }

  public static boolean isLocating(CListMapView view)
  {
    return view.locating;
  }

  public static void setLocating(CListMapView view, boolean locating)
  {
    view.locating = locating;
  }

  /** The location client, made and heard the first time it is needed. */
  public static LocationClient getLocationClient(CListMapView view)
  {
    // Made only while locating is true; if locating is false and no client exists yet, this
    // returns null.
    if (view.locationClient == null && view.locating)
    {
      view.locationClient = new LocationClient(view.activity);
      view.locationClient.registerLocationListener(new MapLocationListener(view));
    }
    return view.locationClient;
  }

  public static MyLocationOverlay getLocationOverlay(CListMapView view)
  {
    return view.locationOverlay;
  }

  public static LocationData getLocationData(CListMapView view)
  {
    return view.locationData;
  }

  public static View getLocateButton(CListMapView view)
  {
    return view.locateButton;
  }
}
