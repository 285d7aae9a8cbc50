/*
 * On refresh, rebinds the evaluation view with the data it already holds; nothing new is fetched
 * here.
 */
package unnamed;

import cn.zhui.client2880658.view.WeShopEvaluationView;

/**评价页刷新回调
 */
public final class EvaluationRefreshCallback implements RefreshCallback {
	private WeShopEvaluationView view;
	
	public EvaluationRefreshCallback(WeShopEvaluationView view) {
		this.view = view;
	}
	
	/**用当前数据重新绑定评价页
	 */
	@Override
	public final void onRefresh() {
		WeShopEvaluationView.bindEvaluationData(view, WeShopEvaluationView.getEvaluationData(view));
	}
}
