/*
 * Caches the five text views of one receiver address row, so ReceiverAddressAdapter can fill a
 * recycled row without looking the views up again.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2880658.view.WeShopReceiverAddressMgtView;

public final class AddressHolder   //views of one receiver address row
{
    TextView              addressView;
    TextView              nameView;
    TextView              phoneView;
    TextView              tagView;
    TextView              defaultView;
    
    AddressHolder(WeShopReceiverAddressMgtView addressmgtview)
    {
    }
}
