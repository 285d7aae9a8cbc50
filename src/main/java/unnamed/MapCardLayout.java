/*
 * Map card view that inflates its layout and hands six views to the activity through static
 * setters: the image, name, address, description and phone views, plus the phone row. Only after
 * all six are handed over does it call startLoading.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2880658.MapCardActivity;

public final class MapCardLayout extends LinearLayout
{
	public MapCardLayout(MapCardActivity activity, Context context)
	{
		super(context);
		inflate(context, 2130903109, this);
		MapCardActivity.setImageView(activity, (ImageView)findViewById(2131362080));
		MapCardActivity.setNameView(activity, (TextView)findViewById(2131362008));
		MapCardActivity.setAddressView(activity, (TextView)findViewById(2131362085));
		MapCardActivity.setDescriptionView(activity, (TextView)findViewById(2131362083));
		MapCardActivity.setPhoneView(activity, (TextView)findViewById(2131362089));
		MapCardActivity.setPhoneLayout(activity, (RelativeLayout)findViewById(2131362087));
		MapCardActivity.startLoading(activity);
	}
}
