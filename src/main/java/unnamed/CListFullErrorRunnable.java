/*
 * Reports a failed list-page load: the view first gets a null result, then a dialog shows the
 * error and offers a retry through RetryListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.CListFullView;

/** Shows why a list page could not load, with a retry. */
final class CListFullErrorRunnable implements Runnable
{
  private final CListFullLoadRunnable loadRunnable;
  private final Exception error;

  CListFullErrorRunnable(CListFullLoadRunnable loadRunnable, Exception error)
  {
    this.loadRunnable = loadRunnable;
    this.error = error;
  }

  @Override
  public void run()
  {
    CListFullView view = this.loadRunnable.fullView;
    view.handleLoadResult(null);
    // String.valueOf lets a null message show as "null" instead of failing; Cancel only closes the
    // dialog.
    new AlertDialog.Builder(CListFullView.getContext(view)).setIcon(R.drawable.header_logo).setTitle(R.string.error_notice).setMessage(String.valueOf(this.error.getMessage()))
        .setPositiveButton(R.string.retry, (dialog, which) -> new RetryListener(view).onReload()).setNegativeButton(R.string.button_cancel, null).show();
  }
}
