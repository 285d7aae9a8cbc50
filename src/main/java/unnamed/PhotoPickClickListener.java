/*
 * Opens the photo picker from the add tile: it starts BaseActivity for a result with request code
 * 60234 and passes an ActionItem of type 200007, the first album cover and the currently selected
 * pictures.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.view.WeShopEvaluationView;

import java.io.Serializable;

final class PhotoPickClickListener implements android.view.View.OnClickListener {
	
	private EvaluationAdapter adapter;

	PhotoPickClickListener(EvaluationAdapter a) {
		adapter = a;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(WeShopEvaluationView.getActivity(adapter.evaluationView),
				BaseActivity.class);
		ActionItem action = new ActionItem();
		action.type = 200007;
		// get(0) needs at least one album cover, and an empty list throws here.
		intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getAlbumCovers(adapter.evaluationView).get(0));
		intent.putExtra("ActionItem", action);
		intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(adapter.evaluationView));
		WeShopEvaluationView.getActivity(adapter.evaluationView).startActivityForResult(intent, 60234);
	}
}
