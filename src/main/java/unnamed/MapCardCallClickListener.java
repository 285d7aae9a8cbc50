/*
 * Opens the dialer with the current card's phone number prefilled, using ACTION_DIAL on a tel:
 * URI; nothing is dialed until the user confirms.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2880658.MapCardActivity;

final class MapCardCallClickListener implements View.OnClickListener
{
	private MapCardUpdateTask owner;
	MapCardCallClickListener(MapCardUpdateTask m) {
		owner=m;
	}
	public final void onClick(View v) 
	{
		Uri l=Uri.parse("tel:"+MapCardActivity.getCard(owner.activity).phone);
		Intent in=new Intent(Intent.ACTION_DIAL,l);
		owner.activity.startActivity(in);
	}
}
