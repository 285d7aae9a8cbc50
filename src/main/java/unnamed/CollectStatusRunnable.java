/*
 * Applied on the handler's thread after CollectPresenter gets a removal result. It shows the
 * removed toast, switches the status label to the add prompt and marks collectInfo as not
 * collected. collectInfo.item is replaced by result.mainId only when that is non-null, otherwise
 * the old item stays.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopDetailPageView;

final class CollectStatusRunnable implements Runnable {

	private CollectPresenter presenter;
    private CollectResult result;

	CollectStatusRunnable(CollectPresenter p, CollectResult r) {
		presenter = p;
        result = r;
	}

	@Override
	public final void run() {
		Toast.makeText(presenter.view.getContext(), 
				WeShopDetailPageView.getActivity(presenter.view).getResources().getString(R.string.collect_removed),
                Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getStatusText(presenter.view).setText(R.string.collect_click_add);
        WeShopDetailPageView.getModulePage(presenter.view).collectInfo.collected = false;
        if (result.mainId != null)
        	WeShopDetailPageView.getModulePage(presenter.view).collectInfo.item = result.mainId;
	}
}
