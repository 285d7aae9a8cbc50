/*
 * Opens a small dialog that loads the image named by the "SourceID" extra and puts an open-viewer
 * label under it. The id is kept in a field so OpenImageViewerClickListener can read it through
 * getSourceId.
 */
package cn.zhui.client2880658;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.OpenImageViewerClickListener;
import unnamed.PageLoader;

/** Shows the image named by the extra "SourceID" in a dialog; its open view leads to the full viewer. */
public final class ImageViewDialogActivity extends Activity
{
  private String sourceId;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.sourceId = getIntent().getStringExtra("SourceID");
    LinearLayout content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    ImageView image = new ImageView(this);
    content.addView(image);
    TextView open = new TextView(this);
    open.setText(R.string.open_image_viewer);
    open.setGravity(Gravity.CENTER);
    // Vertical padding of 24 pixels gives the label a larger tap area.
    open.setPadding(0, 24, 0, 24);
    open.setOnClickListener(new OpenImageViewerClickListener(this));
    content.addView(open, MATCH_PARENT, WRAP_CONTENT);
    setContentView(content);
    // Uses a loader of its own rather than a shared one. Both size arguments to getImageUrl are 0.
    new ImageLoader().loadImage(this, PageLoader.getImageUrl(this, this.sourceId, 0, 0), image, null, 0, 0, null, 0);
  }

  public static String getSourceId(ImageViewDialogActivity activity)
  {
    return activity.sourceId;
  }
}
