package unnamed;

import android.widget.Toast;

import cn.zhui.client2880658.R;

/** The server has no payment yet: the question closes and the user is told. */
final class PayCheckFailTask
  implements Runnable
{
  private PayCheckTask owner;

  PayCheckFailTask(PayCheckTask owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    this.owner.dialog.dismiss();
    Toast.makeText(this.owner.owner.activity, R.string.msg_not_paid, Toast.LENGTH_SHORT).show();
  }
}
