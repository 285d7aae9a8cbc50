/*
 * Saves the shared map view's instance state into the given bundle when asked; the constructor
 * argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2880658.view.CListMapView;

public final class MapSaveStateHandler implements MapSaveStateListener{
	public MapSaveStateHandler(CListMapView cListMapView){

	}
	@Override
	public final void onSaveState(Bundle outBundle) {
		CListMapView.getMapView().onSaveInstanceState(outBundle);
	}

}
