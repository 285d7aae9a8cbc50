/*
 * Groups the views of one comment row into package-private fields. The constructor ignores the
 * list view it is given, so a holder keeps no reference to it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2880658.component.LayoutImageView;
import cn.zhui.client2880658.view.WeShopCommentListView;

/**辅助显示评论项的类
 */
public final class CommentItemHolder {
	ImageView avatarView;
	TextView nameText;
	ImageView picView;
	TextView timeText;
	TextView contentText;
	ImageView thumbView;
	TextView countText;
	LinearLayout footerLayout;
	TextView replyText;
	LayoutImageView imageGrid;
	
	CommentItemHolder(WeShopCommentListView listView) {}
}
