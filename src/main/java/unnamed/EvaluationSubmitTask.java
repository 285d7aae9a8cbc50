/*
 * Submits the evaluation text and picture ids on a background thread, either through the API
 * client or by requesting a server URL. It then posts exactly one result runnable to the view's
 * handler: for success, for a failure status, or for any exception.
 */
package unnamed;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopEvaluationView;

import java.net.URLEncoder;

/**评价提交线程
 */
final class EvaluationSubmitTask implements Runnable {
	final EvaluationSubmitClickListener outer;
	private String picIds;
	
	EvaluationSubmitTask(EvaluationSubmitClickListener outer, String picIds) {
		this.outer = outer;
		this.picIds = picIds;
	}
	
	@Override
	public final void run() {
		try {
			String commentText = WeShopEvaluationView.getCommentInput(outer.view).getText().toString();
			
			// An empty comment that has at least one picture id is replaced by a stock string, so
			// an evaluation with only pictures still sends text.
			if(commentText.equals("") && !picIds.equals(""))
				commentText = WeShopEvaluationView.getActivity(outer.view).getString(R.string.wsevaluation_submit_image);
			
			// The two paths report success through different runnables, which set different
			// activity result codes before finishing.
			if(outer.actionItem.useApi) {
				SubmitResult submitResult = ApiClient.submitEvaluation(WeShopEvaluationView.getActivity(outer.view), 0L, commentText, 0L, 0L, 0L, picIds, WeShopEvaluationView.getOrderParams(outer.view));
				
				if(!submitResult.status.success)
					WeShopEvaluationView.getUiHandler(outer.view).post(new ApiFailureRunnable(this, submitResult));
				else
					WeShopEvaluationView.getUiHandler(outer.view).post(new SubmitSuccessRunnable(this));
			} else {
				BaseActivity activity = WeShopEvaluationView.getActivity(outer.view);
				
				String orderParams = WeShopEvaluationView.getOrderParams(outer.view);
				// The comment text and ids are URL-encoded with the platform default charset,
				// while the order params and the common params string are appended exactly as
				// returned.
				String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + ServerConfig.pageExtension + "?" + orderParams +
						"&msg=" + URLEncoder.encode(commentText) + "&PicIds=" + URLEncoder.encode(picIds) + ServerConfig.getCommonParams(activity);
				
				LoadResult loadResult = new LoadResult(HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
				
				if(!loadResult.success)
					WeShopEvaluationView.getUiHandler(outer.view).post(new ServerFailureRunnable(this, loadResult));
				else
					WeShopEvaluationView.getUiHandler(outer.view).post(new SubmitFinishRunnable(this));
			}
		} catch(Exception e) {
			// Any exception from either path, including network or JSON errors, ends with its
			// message being shown in the view.
			WeShopEvaluationView.getUiHandler(outer.view).post(new ExceptionMessageRunnable(this, e));
		}
	}
}
