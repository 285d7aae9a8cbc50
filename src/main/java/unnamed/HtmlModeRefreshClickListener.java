package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2880658.HtmlModeActivity;
import cn.zhui.client2880658.R;

/** The floating control of HTML mode: back in the page's history, or, with none, asks whether to close. */
final class HtmlModeRefreshClickListener implements View.OnClickListener
{
  final HtmlModeInitTask initTask;

  HtmlModeRefreshClickListener(HtmlModeInitTask initTask)
  {
    this.initTask = initTask;
  }

  @Override
  public void onClick(View view)
  {
    // A tap that the drag listener already answered (it leaves touching set) is not asked again.
    if (HtmlModeActivity.isTouching(this.initTask.owner.activity))
    {
      HtmlModeActivity.setTouching(this.initTask.owner.activity, false);
      return;
    }
    if (this.initTask.owner.activity.webView.canGoBack())
      this.initTask.owner.activity.webView.goBack();
    else
      new AlertDialog.Builder(this.initTask.owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_appname).setMessage(R.string.msg_close_html_activity)
          .setPositiveButton(R.string.str_ok, new RefreshExitClickListener(this)).setNegativeButton(R.string.str_cancel, null).show();
  }
}
