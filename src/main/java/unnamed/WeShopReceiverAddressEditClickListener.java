/*
 * Opens a BaseActivity for editing the shown receiver address, passing IsModify true, the
 * ReceiverInfo and an ActionItem of type 213, with request code 60234 for the reply.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.view.WeShopReceiverAddressDetailView;

public final class WeShopReceiverAddressEditClickListener
  implements View.OnClickListener
{
  private WeShopReceiverAddressDetailView view;

  public WeShopReceiverAddressEditClickListener(WeShopReceiverAddressDetailView view)
  {
    this.view = view;
  }

  public final void onClick(View view)
  {
    // The dialog is shown and dismissed within this one call, because startActivityForResult
    // returns without waiting for the opened screen.
    WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
    Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
    intent.putExtra("IsModify", true);
    intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
    ActionItem actionItem = new ActionItem();
    actionItem.type = 213;
    intent.putExtra("ActionItem", actionItem);
    WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
    WeShopReceiverAddressDetailView.getLoadingDialog(this.view).dismiss();
  }
}
