/*
 * Runs from PayCheckTask through the activity's handler once payment is confirmed. It closes the
 * check dialog, sets result 1, finishes WeShopPayActivity and opens BaseActivity with buyok set to
 * true.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.WeShopPayActivity;

final class PaySuccessTask
  implements Runnable
{
  private PayCheckTask owner;

  PaySuccessTask(PayCheckTask owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    this.owner.dialog.dismiss();
    // Unlike PayConfirmDialogListener, this calls finish before the new activity is started.
    this.owner.owner.activity.setResult(1);
    this.owner.owner.activity.finish();
    Intent intent = new Intent(this.owner.owner.activity.getBaseContext(), BaseActivity.class);
    ActionItem actionItem = new ActionItem();
    actionItem.type = 200003;
    intent.putExtra("buyok", true);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.owner.activity));
    intent.putExtra("ActionItem", actionItem);
    // Forwards the code given to PayCheckDialogListener. The success path in WeShopPayResultHandler
    // sends no ResultCode.
    intent.putExtra("ResultCode", this.owner.owner.resultCode);
    this.owner.owner.activity.startActivityForResult(intent, 60234);
  }
}
