/* Stand-in for the Baidu map SDK (not served by any registry here): only the members this app calls. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/** A map that draws nothing: it keeps its centre, zoom, layers and the views placed on it. */
public class MapView extends FrameLayout
{
  GeoPoint center;
  int zoom;
  private final List<Overlay> overlays = new ArrayList<Overlay>();
  private final MapController controller = new MapController(this);

  public MapView(Context context)
  {
    super(context);
  }

  public MapController getController()
  {
    return this.controller;
  }

  public GeoPoint getMapCenter()
  {
    return this.center;
  }

  public int getZoomLevel()
  {
    return this.zoom;
  }

  public List<Overlay> getOverlays()
  {
    return this.overlays;
  }

  public void setBuiltInZoomControls(boolean on)
  {
  }

  public void refresh()
  {
    invalidate();
  }

  public void onResume()
  {
  }

  public void onPause()
  {
  }

  public void destroy()
  {
  }

  public void onSaveInstanceState(Bundle state)
  {
    if (this.center != null)
      state.putIntArray("map_center", new int[] { this.center.getLatitudeE6(), this.center.getLongitudeE6(), this.zoom });
  }

  public void onRestoreInstanceState(Bundle state)
  {
    int[] saved = state.getIntArray("map_center");
    if (saved != null)
    {
      this.center = new GeoPoint(saved[0], saved[1]);
      this.zoom = saved[2];
    }
  }

  /** Where a view sits on the map: at a point, aligned as align says. */
  public static class LayoutParams extends FrameLayout.LayoutParams
  {
    public GeoPoint point;
    public int align;

    public LayoutParams(int width, int height, GeoPoint point, int align)
    {
      super(width, height);
      this.point = point;
      this.align = align;
    }
  }
}
