/* Stand-in for the Baidu map SDK (not served by any registry here): only the members this app calls. */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/** A layer of markers. A tap on the map at a marker's point is a tap on that marker. */
public class ItemizedOverlay extends Overlay
{
  private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

  public ItemizedOverlay(Drawable marker, MapView mapView)
  {
  }

  public void addItem(List<OverlayItem> items)
  {
    this.items.addAll(items);
  }

  public ArrayList<OverlayItem> getAllItem()
  {
    return this.items;
  }

  protected boolean onTap(int index)
  {
    return false;
  }

  public boolean onTap(GeoPoint point, MapView mapView)
  {
    for (int i = 0; i < this.items.size(); i++)
      if (this.items.get(i).getPoint().equals(point))
        return onTap(i);
    return false;
  }
}
