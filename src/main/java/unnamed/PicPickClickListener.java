/*
 * Opens the picture picker with the first album cover and the currently selected pictures, and
 * expects a result under request code 60234. When there are no covers, it posts a hint message
 * instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.view.WeShopEvaluationView;

import java.io.Serializable;

/**点击上传图片监听器
 */
public final class PicPickClickListener implements View.OnClickListener {
	final WeShopEvaluationView view;
	
	public PicPickClickListener(WeShopEvaluationView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		if(WeShopEvaluationView.getAlbumCovers(view).size() > 0) {
			Intent intent = new Intent(WeShopEvaluationView.getActivity(view), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			
			actionItem.type = 200007;
			
			intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getAlbumCovers(view).get(0));
			intent.putExtra("ActionItem", actionItem);
			// The result handler reads the same SelectedPics key back when the picker returns with
			// request code 60234.
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(view));
			WeShopEvaluationView.getActivity(view).startActivityForResult(intent, 60234);
		} else
			WeShopEvaluationView.getUiHandler(view).post(new PicHintRunnable(this));
	}
}
