/*
 * Caches one comment row's views so CommentListAdapter looks them up only once per inflated row;
 * the constructor ignores its adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2880658.component.LayoutImageView;

final class CommentViewHolder {
	ImageView avatar;
	TextView nameView;
	ImageView levelIcon;
	TextView timeView;
	TextView contentView;
	ImageView deleteIcon;
	TextView replyButton;
	LayoutImageView imageView;
	
	CommentViewHolder(CommentListAdapter val) {}
}
