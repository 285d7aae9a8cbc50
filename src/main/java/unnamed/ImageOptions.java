package unnamed;

import android.graphics.Bitmap;

/** How a list loads its images: what shows while one loads. */
public final class ImageOptions
{
  public final Bitmap placeholder;

  public ImageOptions(Bitmap placeholder)
  {
    this.placeholder = placeholder;
  }
}
