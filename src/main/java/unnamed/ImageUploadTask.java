/*
 * Uploads one evaluation photo, chosen by its adapter position, in the background and records the
 * outcome on that AlbumItem. The constructor marks the item not deletable at progress 0 and
 * refreshes the grid. doInBackground compresses the file for type 1 items and sends it with
 * HttpClient.upload, which also gets the handler, adapter and item. On success onPostExecute
 * stores the UploadResult and sets progress to 100. On an exception, the posted
 * UploadFailedRunnable restores deletable and progress 0.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.view.WeShopEvaluationView;

public final class ImageUploadTask extends AsyncTask {

	final WeShopEvaluationView evaluationView;
	private UploadResult result;
	/**
	 * UploadFailedRunnable reads this index to find the item to reset, so it must stay the adapter
	 * index of the photo being uploaded.
	 */
	int position;

	@Override
	protected final Object doInBackground(Object[] params) {
        return uploadImage();
    }
	
	@Override
	protected final void onPostExecute(Object value) {
        UploadResult uploadResult = (UploadResult)value;
        // A failed upload has no result; UploadFailedRunnable has reset its item.
        if (uploadResult == null)
            return;
        WeShopEvaluationView.getUploadResults(evaluationView).add(uploadResult);
        WeShopEvaluationView.getPicAdapter(evaluationView).getEvaluationItem(position).progress = 100;
        WeShopEvaluationView.getPicAdapter(evaluationView).notifyDataSetChanged();
    }

	public ImageUploadTask(WeShopEvaluationView view, int i) {
		super();
        evaluationView = view;
        position = i;
        // These changes happen when the task is built, before execute, so the item shows 0% and no
        // remove button while it waits.
        WeShopEvaluationView.getPicAdapter(evaluationView).getEvaluationItem(position).deletable = 0;
        WeShopEvaluationView.getPicAdapter(evaluationView).getEvaluationItem(position).progress = 0;
        WeShopEvaluationView.getPicAdapter(evaluationView).notifyDataSetChanged();
    }

	private UploadResult uploadImage() {
		try {
			byte[] data = null;
			// Items that are not type 1 upload a null byte array.
			if (WeShopEvaluationView.getPicAdapter(evaluationView).getEvaluationItem(position).type == 1) {
				data = DisplayUtil.compressBitmap(
						BitmapFactory.decodeFile(WeShopEvaluationView.getFilePath(evaluationView, WeShopEvaluationView.getPicAdapter(
						evaluationView).getEvaluationItem(position).id)), false);
			}
			UploadFile uploadFile = new UploadFile("Camera.jpg", data, 
					WeShopEvaluationView.getPicAdapter(evaluationView).getEvaluationItem(position).id + "", "image/jpeg");
			BaseActivity activity = WeShopEvaluationView.getActivity(evaluationView);
            UploadFile[] files = { uploadFile };
            Handler handler = WeShopEvaluationView.getUiHandler(evaluationView);
            EvaluationAdapter adapter = WeShopEvaluationView.getPicAdapter(evaluationView);
            AlbumItem albumItem = WeShopEvaluationView.getPicAdapter(evaluationView).getEvaluationItem(position);
            String url = ServerConfig.getBaseUrl(activity, "") + "/api/PicUpload." + ServerConfig.pageExtension;
            String params = "itemId=0&picType=2" + ServerConfig.getCommonParams(activity);
            result = new UploadResult(HttpClient.upload(activity, url, params, files, handler, adapter, albumItem));
		} catch (Exception exception) {
			exception.printStackTrace();
			WeShopEvaluationView.getUiHandler(evaluationView).post(new UploadFailedRunnable(this));
		}
		return result;
	}
}
