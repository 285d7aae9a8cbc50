/*
 * Returns the tapped receiver address, as a Serializable extra under result code 10002, to the
 * screen that opened this one, and then closes this screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverSelectClickListener implements android.view.View.OnClickListener
{
    private ReceiverAddressAdapter   adapter;
    private int position;
    
    ReceiverSelectClickListener(ReceiverAddressAdapter receiverAddressAdapter, int i) {
        adapter = receiverAddressAdapter;
        position = i;
    }
    
    public final void onClick(View view) {
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).show();
        Intent intent = new Intent();
        intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressList(adapter.addressView).receivers.get(position));
        adapter.activity.setResult(10002, intent);
        // finish only schedules the close, so the dialog dismissal that follows still runs in this
        // click.
        adapter.activity.finish();
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).dismiss();
    }
}
