/*
 * Steps the HTML-mode screen's web view one page forward, reaching it through the init task's
 * owner.
 */
package unnamed;

import android.view.View;

/** Forward in the page's history. */
final class HtmlModeForwardClickListener implements View.OnClickListener
{
  private final HtmlModeInitTask initTask;

  HtmlModeForwardClickListener(HtmlModeInitTask initTask)
  {
    this.initTask = initTask;
  }

  @Override
  public void onClick(View view)
  {
    this.initTask.owner.activity.webView.goForward();
  }
}
