/*
 * Answers a download request from the HTML-mode web view with a confirm dialog instead of
 * downloading at once.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2880658.R;

/** A download from an HTML-mode page asks first. */
final class HtmlModeDownloadListener implements DownloadListener
{
  private final HtmlModeInitTask initTask;

  HtmlModeDownloadListener(HtmlModeInitTask initTask)
  {
    this.initTask = initTask;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    // Only the address is kept; yes passes it to DownloadConfirmListener, no just closes the
    // dialog through DownloadCancelListener.
    new AlertDialog.Builder(this.initTask.owner.activity).setTitle(R.string.dailog_title_tip).setMessage(R.string.download_confirm)
        .setPositiveButton(R.string.download_confirm_yes, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.download_confirm_no, new DownloadCancelListener(this))
        .show();
  }
}
