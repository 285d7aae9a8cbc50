/*
 * Forwards a refresh callback to the shared map view's onResume; the constructor argument is not
 * kept.
 */
package unnamed;

import cn.zhui.client2880658.view.CListMapView;

public final class MapResumeHandler implements RefreshCallback{
	public MapResumeHandler(CListMapView cListMapView){

	}
	@Override
	public final void onRefresh() {
		CListMapView.getMapView().onResume();
	}
}
