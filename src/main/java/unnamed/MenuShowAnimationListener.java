/*
 * Tracks a showing animation on the menu bar. The animating flag is raised at start, and only when
 * it ends is the menu marked visible and the flag cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2880658.view.BaseMenuBar;

public final class MenuShowAnimationListener
 implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;

  public MenuShowAnimationListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  public final void onAnimationEnd(Animation animation)
  {
    BaseMenuBar.setMenuVisible(this.menuBar, true);
    BaseMenuBar.setAnimating(this.menuBar, false);
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
    BaseMenuBar.setAnimating(this.menuBar, true);
  }
}
