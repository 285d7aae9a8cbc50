package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2880658.PaylistActivity;

/** Starts the payment plugin again with the same payment order. */
final class PayRetryListener
  implements DialogInterface.OnClickListener
{
  private PayTask task;

  PayRetryListener(PayTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    PayQuery.startPay(this.task.activity, null, null, PaylistActivity.getPayResult(this.task.activity).orderInfo, "00");
  }
}
