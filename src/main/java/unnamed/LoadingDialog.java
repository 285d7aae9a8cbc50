/*
 * Builds the non-cancelable loading spinner that pages show while they load.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client2880658.R;

/** The spinner shown while a page loads. */
public final class LoadingDialog extends ProgressDialog
{
  /**
   * The constructor is private, so callers must go through create and always get the message and
   * cancel settings.
   */
  private LoadingDialog(Context context)
  {
    super(context);
  }

  public static LoadingDialog create(Context context)
  {
    LoadingDialog dialog = new LoadingDialog(context);
    dialog.setMessage(context.getString(R.string.loading));
    // Back and outside touches do not close the dialog; the code that opened it must dismiss it.
    dialog.setCancelable(false);
    return dialog;
  }
}
