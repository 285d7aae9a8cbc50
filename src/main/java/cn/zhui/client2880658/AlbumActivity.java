/*
 * Shows the picture names passed in the "piclist" extra as full-width images stacked in a vertical
 * scroll view inside the base activity's content area. Each image view is added before its load
 * starts. adjustViewBounds lets its height follow the loaded picture.
 */
package cn.zhui.client2880658;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.PageLoader;

/** The pictures of goods ("piclist") at full width, one under the other. */
public final class AlbumActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // Must run first: BaseActivity.onCreate creates contentLayout, screenWidth and imageLoader,
    // which the lines below use.
    super.onCreate(savedInstanceState);
    setTitle(R.string.title_album);
    ScrollView scroll = new ScrollView(this);
    LinearLayout pictures = new LinearLayout(this);
    pictures.setOrientation(LinearLayout.VERTICAL);
    for (String picture : getIntent().getStringArrayExtra("piclist"))
    {
      ImageView image = new ImageView(this);
      image.setAdjustViewBounds(true);
      pictures.addView(image, MATCH_PARENT, WRAP_CONTENT);
      // The URL asks for pictures at the screen's pixel width, so each one fills the row.
      this.imageLoader.loadImage(this, PageLoader.getImageUrl(this, picture, this.screenWidth), image, this.screenWidth, 0, null, 0);
    }
    scroll.addView(pictures);
    this.contentLayout.addView(scroll);
  }
}
