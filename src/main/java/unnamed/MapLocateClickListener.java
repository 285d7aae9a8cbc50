/*
 * Defers the locate toggle to the map's content view queue, so it runs on the UI thread after the
 * click handler returns.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.CListGMapView;

public final class MapLocateClickListener
 implements View.OnClickListener
{
  final CListGMapView mapView;

  public MapLocateClickListener(CListGMapView mapView)
  {
    this.mapView = mapView;
  }

  public final void onClick(View view)
  {
    this.mapView.contentView.post(new MapLocateRunnable(this));
  }
}
