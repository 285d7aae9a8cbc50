/*
 * Plain holder for a friend-dynamic row's views, including a LayoutImageView for the images. The
 * constructor ignores its argument, and callers assign the fields after inflating the row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2880658.component.LayoutImageView;
import cn.zhui.client2880658.component.RoundImageView;
import cn.zhui.client2880658.view.WeShopFriendDynamicView;

public final class FriendDynamicHolder {
	RoundImageView avatar;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	ImageView icon;
	TextView locationView;
	LayoutImageView images;
	LinearLayout commentLayout;
	LinearLayout likeLayout;
	
	FriendDynamicHolder(WeShopFriendDynamicView rv) {}
}
