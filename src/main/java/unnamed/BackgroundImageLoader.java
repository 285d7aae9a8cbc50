/*
 * Fetches an image off the main thread and then sets it as a view's background; a failed fetch
 * leaves the old background in place.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads an image in the background and makes it the background of a view. */
public final class BackgroundImageLoader extends AsyncTask
{
  private Context context;
  private View target;
  private String url;

  public BackgroundImageLoader(Context context, View target, String url)
  {
    this.context = context;
    this.target = target;
    this.url = url;
  }

  protected final Object doInBackground(Object[] params)
  {
    // The address goes through PageLoader.getImageUrl before the fetch, rather than being loaded
    // as given.
    return HttpClient.loadBitmap(this.context, PageLoader.getImageUrl(this.context, this.url, 0, 0));
  }

  /**
   * AsyncTask calls this on the main thread, so the view may be changed here.
   */
  protected final void onPostExecute(Object bitmap)
  {
    if (bitmap != null)
      this.target.setBackground(new BitmapDrawable(this.context.getResources(), (Bitmap)bitmap));
  }
}
