package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2880658.view.BaseMenuBar;

public final class MenuShowAnimationListener
 implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;

  public MenuShowAnimationListener(BaseMenuBar paramBaseMenuBar)
  {
    this.menuBar = paramBaseMenuBar;
  }

  /**
   * The menu counts as shown only once the show animation ends; animating stays true from start to
   * end.
   */
  public final void onAnimationEnd(Animation paramAnimation)
  {
    BaseMenuBar.setMenuVisible(this.menuBar, true);
    BaseMenuBar.setAnimating(this.menuBar, false);
  }

  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  public final void onAnimationStart(Animation paramAnimation)
  {
    BaseMenuBar.setAnimating(this.menuBar, true);
  }
}
