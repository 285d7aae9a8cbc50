package unnamed;

import cn.zhui.client2880658.HtmlModeActivity;

/** Sets an HTML-mode screen up once its page is known. */
public final class HtmlModeActivityOwner
{
  final HtmlModeActivity activity;

  public HtmlModeActivityOwner(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  /** Wires the controls and loads the page, on the screen's thread. */
  public void start()
  {
    this.activity.handler.post(new HtmlModeInitTask(this));
  }
}
