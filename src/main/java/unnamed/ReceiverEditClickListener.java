/*
 * Opens the edit screen for one receiver address. The receiver travels as a Serializable extra
 * with action type 200004, and the screen is started for a result under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverEditClickListener implements android.view.View.OnClickListener
{
    private ReceiverAddressAdapter   adapter;
    private int position;
    
    ReceiverEditClickListener(ReceiverAddressAdapter receiverAddressAdapter, int i) {
        adapter = receiverAddressAdapter;
        position = i;
    }
    
    public final void onClick(View view) {
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).show();
        Intent intent = new Intent(adapter.activity, BaseActivity.class);
        // The receiver is read by position from the view's current list at click time.
        intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressList(adapter.addressView).receivers.get(position));
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200004;
        intent.putExtra("ActionItem", actionItem);
        adapter.activity.startActivityForResult(intent, 60234);
        // startActivityForResult returns at once, so the progress dialog is dismissed within the
        // same click.
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).dismiss();
    }
}
