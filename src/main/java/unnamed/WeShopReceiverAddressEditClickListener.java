package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.view.WeShopReceiverAddressDetailView;

public final class WeShopReceiverAddressEditClickListener
  implements View.OnClickListener
{
  private WeShopReceiverAddressDetailView view;

  public WeShopReceiverAddressEditClickListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView)
  {
    this.view = paramWeShopReceiverAddressDetailView;
  }

  /**
   * Opens the address form in modify mode for the shown address. It passes IsModify true, the
   * current ReceiverInfo and action type 213, with request code 60234.
   */
  public final void onClick(View paramView)
  {
    WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
    Intent localIntent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
    localIntent.putExtra("IsModify", true);
    localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
    ActionItem localActionItem = new ActionItem();
    localActionItem.type = 213;
    localIntent.putExtra("ActionItem", localActionItem);
    WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(localIntent, 60234);
    // The loading dialog is shown and closed within this one call, because startActivityForResult
    // does not wait for the form.
    WeShopReceiverAddressDetailView.getLoadingDialog(this.view).dismiss();
  }
}
