package cn.zhui.client2880658.component;

import android.content.Context;
import android.widget.ImageView;

/** A cell of an image grid; a square one is as high as it is wide. */
public final class MyGridImageView extends ImageView
{
  private final boolean square;

  public MyGridImageView(Context context, boolean square)
  {
    super(context);
    this.square = square;
    setScaleType(ScaleType.CENTER_CROP);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, this.square ? widthMeasureSpec : heightMeasureSpec);
  }
}
