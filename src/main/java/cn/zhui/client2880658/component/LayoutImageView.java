package cn.zhui.client2880658.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client2880658.BaseActivity;
import unnamed.DisplayUtil;
import unnamed.ImageRef;
import unnamed.PageLoader;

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

  /** Shows the first eight of images, each loaded from its source id. */
  public void setImageResource(Context context, List images)
  {
    BaseActivity activity = (BaseActivity)context;
    removeAllViews();
    int size = DisplayUtil.dipToPx(activity, 64);
    for (int i = 0; i < images.size() && i < 8; i++)
    {
      ImageView image = new ImageView(activity);
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      image.setPadding(2, 2, 2, 2);
      addView(image, size, size);
      activity.imageLoader.loadImage(activity, PageLoader.getImageUrl(activity, ((ImageRef)images.get(i)).sourceId, size, size), image, null, size, size, null, 0);
    }
  }
}
