package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2880658.BaseActivity;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopReceiverAddressMgtView;

/**
 * Reads the address list through the view on every call, so it always reflects the list the view
 * currently holds.
 */
public final class ReceiverAddressAdapter extends BaseAdapter//receiver address data adapter
{
    final WeShopReceiverAddressMgtView addressView;
    private LayoutInflater      inflater;
    BaseActivity           activity;
    
    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView receiveraddressmgtview, BaseActivity baseactivity) {
        addressView = receiveraddressmgtview;
        activity = baseactivity;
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
        AddressHolder addressholder = null;
        // Row views are reused, with their holder kept in the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.weshop_address_row, null);
            addressholder = new AddressHolder(addressView);
            addressholder.nameView = (TextView)view.findViewById(R.id.txt_name);
            addressholder.phoneView = (TextView)view.findViewById(R.id.txt_phone);
            addressholder.tagView = (TextView)view.findViewById(R.id.txt_tag);
            addressholder.addressView = (TextView)view.findViewById(R.id.txt_address);
            addressholder.defaultView = (TextView)view.findViewById(R.id.txt_default);
            view.setTag(addressholder);
        } else {
            addressholder = (AddressHolder)view.getTag();
        }
        
        ReceiverInfo receiverinfo = WeShopReceiverAddressMgtView.getAddressList(addressView).receivers.get(index);
        // Both branches set visibility, since a recycled row may still show another address's
        // default marker.
        if (receiverinfo.isDefault) {
            addressholder.defaultView.setVisibility(View.VISIBLE);
        } else {
            addressholder.defaultView.setVisibility(View.GONE);
        }
        addressholder.nameView.setText(receiverinfo.receiverName);
        addressholder.phoneView.setText(receiverinfo.mobileNumber);
        addressholder.tagView.setText(receiverinfo.tag);
        addressholder.addressView.setText(receiverinfo.address);
        // Listeners get the index, not the ReceiverInfo, so the item is looked up only when the
        // click happens.
        addressholder.nameView.setOnClickListener( new ReceiverSelectClickListener(this, index));
        addressholder.phoneView.setOnClickListener(new ReceiverEditClickListener(this, index));
        return view;
    }
}
