/*
 * Holds the four views of one logistics row, so LogisticListAdapter looks them up only when it
 * inflates a new row.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2880658.view.WeShopLogisticView;

public final class LogisticViewHolder {
	TextView dateView;

	TextView timeView;
	
	RelativeLayout rowLayout;

	TextView contentView;

	LogisticViewHolder(WeShopLogisticView view) {
	}
}
