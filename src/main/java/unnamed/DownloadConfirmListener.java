/*
 * Answers the positive button of the download prompt by handing the remembered address to the
 * system as a view intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client2880658.MyApplication;

/** Confirmed download: the system opens the file's address. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener
{
  /**
   * The address the web view asked to download, fixed when the prompt is built.
   */
  private String url;

  DownloadConfirmListener(DownloadListener owner, String url)
  {
    this.url = url;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Starts from the application's current context rather than the dialog, so whichever app
    // handles the address opens it.
    MyApplication.currentContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
  }
}
