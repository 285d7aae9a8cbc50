/*
 * On submit, hides the keyboard and rejects invalid input with a toast. Otherwise it joins the
 * uploaded picture ids and passes them, together with this listener, to a new background submit
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopEvaluationView;

/**点击评论提交监听器
 */
public final class EvaluationSubmitClickListener implements View.OnClickListener {
	final WeShopEvaluationView view;
	final ActionItem actionItem;
	
	public EvaluationSubmitClickListener(WeShopEvaluationView view, ActionItem actionItem) {
		this.view = view;
		this.actionItem = actionItem;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopEvaluationView.getInputMethodManager(view).hideSoftInputFromWindow(
				WeShopEvaluationView.getCommentInput(view).getWindowToken(), 0);
		
		if(WeShopEvaluationView.isInputValid(view) == false)
			Toast.makeText(WeShopEvaluationView.getActivity(view), R.string.whipbuy_txt_input_comment, Toast.LENGTH_SHORT).show();
		else {
			String picIds = "";
			
			// Takes the first picture id of each upload result and adds a comma after it, so ids 7
			// and 9 give "7,9," and no uploads give an empty string.
			for(int i = 0; i < WeShopEvaluationView.getUploadResults(view).size(); i++) {
				UploadResult uploadResult = (UploadResult)WeShopEvaluationView.getUploadResults(view).get(i);
				
				picIds = picIds + ((UploadedPic)uploadResult.pics.get(0)).picId + ",";
			}
			
			new Thread(new EvaluationSubmitTask(this, picIds)).start();
		}
	}
}
