/*
 * Steps the HTML-mode screen's web view one page back, reaching it through the init task's owner.
 */
package unnamed;

import android.view.View;

/** Back in the page's history. */
final class HtmlModeBackClickListener implements View.OnClickListener
{
  private final HtmlModeInitTask initTask;

  HtmlModeBackClickListener(HtmlModeInitTask initTask)
  {
    this.initTask = initTask;
  }

  @Override
  public void onClick(View view)
  {
    this.initTask.owner.activity.webView.goBack();
  }
}
