/*
 * Handles the return from the picture picker started with request code 60234. It stores the picked
 * pictures on the evaluation view, then switches between the single-picture view and the grid. In
 * grid mode it also starts uploads for items whose progress is not yet 100.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopEvaluationView;

import java.util.ArrayList;

/**评价页返回结果处理handler
 */
public final class EvaluationActivityResultHandler implements ActivityResultListener {
	private WeShopEvaluationView view;
	
	public EvaluationActivityResultHandler(WeShopEvaluationView view) {
		this.view = view;
	}
	
	/**选图页面返回后的处理函数，并上传尚未上传完成的图片
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request or result codes are ignored; for this pair, data must be non-null because
		// getParcelableArrayListExtra is called on it directly.
		if(requestCode == 60234 && resultCode == 50000) {
			ArrayList imageList = data.getParcelableArrayListExtra("SelectedPics");
			
			// A missing extra keeps the earlier selection, so the size check below uses whatever
			// list was stored before.
			if(imageList != null)
				WeShopEvaluationView.setSelectedPics(view, imageList);
			
			if(WeShopEvaluationView.getSelectedPics(view).size() > 1) {
				WeShopEvaluationView.getSinglePicView(view).setVisibility(View.GONE);
				WeShopEvaluationView.getPicGrid(view).setVisibility(View.VISIBLE);
				// A new adapter is built on every return, so the grid is rebuilt from the current
				// selection each time.
				WeShopEvaluationView.setPicAdapter(view, new EvaluationAdapter(view, WeShopEvaluationView.getSelectedPics(view)));
				WeShopEvaluationView.getPicGrid(view).setAdapter(WeShopEvaluationView.getPicAdapter(view));
				
				// Places the input layout below the picture grid, so the two do not overlap while
				// the grid is visible.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)WeShopEvaluationView.getInputLayout(view).getLayoutParams();
				params.addRule(RelativeLayout.BELOW, R.id.evaluation_img_list_view);
				WeShopEvaluationView.getInputLayout(view).setLayoutParams(params);
				
				// Excludes the last adapter position. Each earlier item under 100 gets its own
				// task on the shared pool, again on every picker return.
				for(int i = 0; i < WeShopEvaluationView.getPicAdapter(view).getCount() - 1; i++) {
					if(WeShopEvaluationView.getPicAdapter(view).getEvaluationItem(i).progress != 100) {
						ImageUploadTask uploadTask = new ImageUploadTask(view, i);
						
						if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
							uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
						else
							uploadTask.execute(new Void[0]);
					}
				}
			}
			else {
				WeShopEvaluationView.getSinglePicView(view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPicGrid(view).setVisibility(View.GONE);
			}
		}
	}
}
