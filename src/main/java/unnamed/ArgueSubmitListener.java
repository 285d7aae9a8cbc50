/*
 * On a click, shows the activity's progress dialog, then starts ArgueSubmitTask on a new thread so
 * the request runs off the UI thread; that task dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.WeShopArgueActivity;

public final class ArgueSubmitListener
  implements View.OnClickListener
{
  final WeShopArgueActivity activity;

  public ArgueSubmitListener(WeShopArgueActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    WeShopArgueActivity.getProgressDialog(this.activity).show();
    new Thread(new ArgueSubmitTask(this)).start();
  }
}
