/*
 * Hands a saved-state Bundle to the map view obtained statically from CListMapView; the
 * constructor argument is not stored.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2880658.view.CListMapView;

public class CListMapRestoreHelper {
    public CListMapRestoreHelper(CListMapView view) {
    }

    public void restoreState(Bundle bundle) {
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }
}
