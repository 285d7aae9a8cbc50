/*
 * Clips the canvas to a circle centred in the view, with the shorter side as its diameter, before
 * the normal image drawing, so nothing outside the circle is drawn.
 */
package cn.zhui.client2880658.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image cut to a circle, for avatars. */
public final class RoundImageView extends ImageView
{
  private final Path circle = new Path();

  public RoundImageView(Context context)
  {
    super(context);
  }

  public RoundImageView(Context context, AttributeSet attributes)
  {
    super(context, attributes);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    // Rebuilt on each draw so the circle follows size changes; the Path object itself is reused.
    this.circle.reset();
    this.circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
    canvas.clipPath(this.circle);
    super.onDraw(canvas);
  }
}
