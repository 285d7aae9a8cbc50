package unnamed;

import cn.zhui.client2880658.view.WeShopDetailPageView;

/**
 * Loads the collect request from collectInfo.item.actionParam. It posts the UI update through the
 * view's handler only when the status reports success. Exceptions are only logged.
 */
public final class CollectCheckRunnable implements Runnable {

	final WeShopDetailPageView view;

	public CollectCheckRunnable(WeShopDetailPageView v) {
		super();
		view = v;
	}
	
	@Override
	public final void run() {
		try {
			CollectResult collectResult = PageLoader.load(WeShopDetailPageView.getActivity(view),
					WeShopDetailPageView.getModulePage(view).collectInfo.item.actionParam);
			if (collectResult.status.success)
				WeShopDetailPageView.getHandler(view).post(new CollectSuccessRunnable(this, collectResult));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
