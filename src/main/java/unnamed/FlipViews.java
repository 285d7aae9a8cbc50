/*
 * Builds the two stacked layers that an auto-flipping banner draws into.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The auto-flip banner: the current page shows, the next one waits hidden behind it.
 */
public final class FlipViews
{
  /**
   * Created once with the wrapper and never replaced.
   */
  public final AutoFlip autoFlip;

  public FlipViews(Context context)
  {
    this.autoFlip = new AutoFlip(context);
  }

  public static final class AutoFlip extends FrameLayout
  {
    public final ViewGroup currentLayout;
    public final ViewGroup nextLayout;

    AutoFlip(Context context)
    {
      super(context);
      this.nextLayout = new FrameLayout(context);
      this.nextLayout.setVisibility(View.GONE);
      this.currentLayout = new FrameLayout(context);
      // The next layer is added first, so in the frame's stacking it lies under the current one;
      // GONE keeps it from drawing or taking space until it is shown.
      addView(this.nextLayout);
      addView(this.currentLayout);
    }
  }
}
