/*
 * Pauses the map view returned by CListMapView's static getMapView; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import cn.zhui.client2880658.view.CListMapView;

public class CListMapPauseHelper {
    public CListMapPauseHelper(CListMapView view) {
    }

    public void pause() {
        CListMapView.getMapView().onPause();
    }
}
