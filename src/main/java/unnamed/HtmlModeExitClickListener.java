/*
 * Shows an app-close confirmation on the HTML-mode screen when its exit control is tapped.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2880658.R;

/** The exit control of HTML mode: asks whether to close the app. */
final class HtmlModeExitClickListener implements View.OnClickListener
{
  final HtmlModeInitTask initTask;

  HtmlModeExitClickListener(HtmlModeInitTask initTask)
  {
    this.initTask = initTask;
  }

  @Override
  public void onClick(View view)
  {
    // OK hands over to ExitClickListener; Cancel has no listener, so the dialog just closes and
    // the page stays.
    new AlertDialog.Builder(this.initTask.owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_appname).setMessage(R.string.msg_close_html_activity)
        .setPositiveButton(R.string.str_ok, new ExitClickListener(this)).setNegativeButton(R.string.str_cancel, null).show();
  }
}
