package cn.zhui.client2880658;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;
import unnamed.PageLoader;

/** Shows the image named by the extra "SourceID" in a dialog. */
public final class ImageViewDialogActivity extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ImageView image = new ImageView(this);
    setContentView(image);
    new ImageLoader().loadImage(this, PageLoader.getImageUrl(this, getIntent().getStringExtra("SourceID"), 0, 0), image, null, 0, 0, null, 0);
  }
}
