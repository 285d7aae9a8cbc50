package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images in the background and sets them on their ImageView; the placeholder shows
 * meanwhile. A width above 0 scales the image to it, keeping its shape unless a height is given.
 */
public final class ImageLoader
{
  private final ExecutorService pool = Executors.newFixedThreadPool(2);
  private final Handler handler = new Handler(Looper.getMainLooper());

  public void loadImage(Context context, String url, ImageView view, int width, int height, String key, int source)
  {
    loadImage(context, url, view, null, width, height, key, source);
  }

  /** Source 5 is a file on the device; any other is an address. */
  public void loadImage(Context context, String url, ImageView view, Bitmap placeholder, int width, int height, String key, int source)
  {
    if (placeholder != null)
      view.setImageBitmap(placeholder);
    this.pool.execute(() -> {
      Bitmap bitmap = source == 5 ? BitmapFactory.decodeFile(url) : HttpClient.loadBitmap(context, url);
      if (bitmap != null && width > 0)
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height > 0 ? height : Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()), true);
      Bitmap image = bitmap;
      if (image != null)
        this.handler.post(() -> view.setImageBitmap(image));
    });
  }
}
