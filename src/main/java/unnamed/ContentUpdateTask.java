package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2880658.ImageViewerActivity;
import cn.zhui.client2880658.R;

/** Fetches the viewer's image anew; once it can be had the viewer shows it again, else says so. */
final class ContentUpdateTask extends AsyncTask
{
  private ImageViewerActivity activity;
  private String source;

  ContentUpdateTask(ImageViewerActivity activity, String source)
  {
    this.activity = activity;
    this.source = source;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return HttpClient.loadBitmap(this.activity, PageLoader.getImageUrl(this.activity, this.source, 0, 0)) != null;
  }

  @Override
  protected final void onPostExecute(Object loaded)
  {
    if ((Boolean)loaded)
      ImageViewerActivity.getWebView(this.activity).reload();
    else
      Toast.makeText(this.activity, R.string.warn_imageviewer_display, Toast.LENGTH_LONG).show();
  }
}
