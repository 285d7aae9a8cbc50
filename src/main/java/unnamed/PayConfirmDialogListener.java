/*
 * After confirmation, sets result 1 and opens BaseActivity with an ActionItem of type 200003,
 * buyok set to false and the activity's toUID, then finishes WeShopPayActivity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.WeShopPayActivity;

final class PayConfirmDialogListener
  implements DialogInterface.OnClickListener
{
  private PayConfirmClickListener owner;

  PayConfirmDialogListener(PayConfirmClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.activity.setResult(1);
    Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
    ActionItem actionItem = new ActionItem();
    actionItem.type = 200003;
    intent.putExtra("buyok", false);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.activity));
    intent.putExtra("ActionItem", actionItem);
    // setResult comes first, so the result is in place when finish closes the activity, and the
    // new activity is started before finish.
    this.owner.activity.startActivityForResult(intent, 60234);
    this.owner.activity.finish();
  }
}
