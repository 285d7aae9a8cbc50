/*
 * Lists the receiver addresses held by WeShopReceiverAddressMgtView, reading its receivers list on
 * every call rather than keeping a copy. Rows are built from one layout with an AddressHolder in
 * the tag. Each bind makes the name select the address and the phone open it for editing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter//receiver address data adapter
{
    final WeShopReceiverAddressMgtView addressView;
    private LayoutInflater      inflater;
    /**
     * Used to inflate rows and, through the listeners, to start or finish screens.
     */
    BaseActivity           activity;
    
    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView receiveraddressmgtview, BaseActivity baseActivity) {
        addressView = receiveraddressmgtview;
        activity = baseActivity;
        inflater = LayoutInflater.from(activity);
    }
    
    public final int getCount() {
        return WeShopReceiverAddressMgtView.getAddressList(addressView).receivers.size();
    }
    
    public final Object getItem(int index) {
        return WeShopReceiverAddressMgtView.getAddressList(addressView).receivers.get(index);
    }
    
    public final long getItemId(int index) {
        return index;
    }
    
    public final View getView(int index, View view, ViewGroup viewgroup) {
        AddressHolder addressHolder = null;
        // Only a new view is inflated and has its views looked up. A recycled one brings its
        // holder in the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.weshop_address_row, null);
            addressHolder = new AddressHolder(addressView);
            addressHolder.nameView = (TextView)view.findViewById(R.id.txt_name);
            addressHolder.phoneView = (TextView)view.findViewById(R.id.txt_phone);
            addressHolder.tagView = (TextView)view.findViewById(R.id.txt_tag);
            addressHolder.addressView = (TextView)view.findViewById(R.id.txt_address);
            addressHolder.defaultView = (TextView)view.findViewById(R.id.txt_default);
            view.setTag(addressHolder);
        } else {
            addressHolder = (AddressHolder)view.getTag();
        }
        
        ReceiverInfo receiverInfo = WeShopReceiverAddressMgtView.getAddressList(addressView).receivers.get(index);
        // Both branches set the default marker, so a recycled row that showed it for another
        // address hides it here.
        if (receiverInfo.isDefault) {
            addressHolder.defaultView.setVisibility(View.VISIBLE);
        } else {
            addressHolder.defaultView.setVisibility(View.GONE);
        }
        addressHolder.nameView.setText(receiverInfo.receiverName);
        addressHolder.phoneView.setText(receiverInfo.mobileNumber);
        addressHolder.tagView.setText(receiverInfo.tag);
        addressHolder.addressView.setText(receiverInfo.address);
        // Fresh listeners carry this bind's index, so a reused row acts on the address it now
        // shows. Tapping the name returns that address to the caller, and tapping the phone opens
        // the edit screen.
        addressHolder.nameView.setOnClickListener( new ReceiverSelectClickListener(this, index));
        addressHolder.phoneView.setOnClickListener(new ReceiverEditClickListener(this, index));
        return view;
    }
}
