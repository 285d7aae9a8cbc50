package unnamed;

import android.view.animation.Animation;

/**
 * How a native module page draws: its row style (8 and 9 stripe the rows) and the animation of
 * its auto-flip banner.
 */
public final class ModuleConfig
{
  public final int style;
  public final Animation flipAnimation;

  public ModuleConfig(int style, Animation flipAnimation)
  {
    this.style = style;
    this.flipAnimation = flipAnimation;
  }
}
