/*
 * Fills the strip with 64 dp square image views for a list of ImageRef items and loads each
 * through the activity's image loader. Eight prebuilt click listeners share one viewer Intent and
 * the image list, and the view at position i gets listener i.
 */
package cn.zhui.client2880658.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.ImageViewDialogActivity;
import unnamed.DisplayUtil;
import unnamed.EighthImageClickListener;
import unnamed.FifthImageClickListener;
import unnamed.FirstImageClickListener;
import unnamed.FourthImageClickListener;
import unnamed.ImageRef;
import unnamed.PageLoader;
import unnamed.SecondImageClickListener;
import unnamed.SeventhImageClickListener;
import unnamed.SixthImageClickListener;
import unnamed.ThirdImageClickListener;

/** A strip of up to eight images. */
public final class LayoutImageView extends LinearLayout
{
  public LayoutImageView(Context context)
  {
    super(context);
  }

  public LayoutImageView(Context context, AttributeSet attributes)
  {
    super(context, attributes);
  }

  /** Shows the first eight of images, each loaded from its source id; a tap opens it in the viewer. */
  public void setImageResource(Context context, List images)
  {
    // The context must be a BaseActivity, because its imageLoader does the loading; any other
    // context throws ClassCastException.
    BaseActivity activity = (BaseActivity)context;
    // Clears the views of an earlier call, so calling again replaces the strip instead of adding
    // to it.
    removeAllViews();
    // Converted once to pixels and used both for the view's size and for the size asked of the
    // image URL.
    int size = DisplayUtil.dipToPx(activity, 64);
    // A tap on the n-th image opens the viewer with that image's source id.
    Intent viewer = new Intent(activity, ImageViewDialogActivity.class);
    // One listener per position; the array holds eight, which is why the loop stops at eight.
    View.OnClickListener[] taps = { new FirstImageClickListener(this, viewer, images, activity), new SecondImageClickListener(this, viewer, images, activity),
        new ThirdImageClickListener(this, viewer, images, activity), new FourthImageClickListener(this, viewer, images, activity),
        new FifthImageClickListener(this, viewer, images, activity), new SixthImageClickListener(this, viewer, images, activity),
        new SeventhImageClickListener(this, viewer, images, activity), new EighthImageClickListener(this, viewer, images, activity) };
    // With fewer than eight images the later listeners are built but never attached; an empty list
    // leaves the strip empty.
    for (int i = 0; i < images.size() && i < 8; i++)
    {
      ImageView image = new ImageView(activity);
      image.setOnClickListener(taps[i]);
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // Raw pixels rather than dp, so the gap between images looks smaller on dense screens.
      image.setPadding(2, 2, 2, 2);
      addView(image, size, size);
      // Each element must be an ImageRef; its sourceId goes into the image URL at the same size as
      // the view.
      activity.imageLoader.loadImage(activity, PageLoader.getImageUrl(activity, ((ImageRef)images.get(i)).sourceId, size, size), image, null, size, size, null, 0);
    }
  }
}
