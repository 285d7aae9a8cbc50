/*
 * Plain holder for a friend-dynamic row's views, with a count text in place of an image grid. The
 * constructor ignores its argument, and callers fill in the fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2880658.component.RoundImageView;
import cn.zhui.client2880658.view.WeShopFriendDynamicView;

public final class FriendDynamicAltHolder {
	RoundImageView avatar;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	ImageView icon;
	TextView locationView;
	TextView countView;
	LinearLayout commentLayout;
	LinearLayout likeLayout;
	
	FriendDynamicAltHolder(WeShopFriendDynamicView rv) {}
}
