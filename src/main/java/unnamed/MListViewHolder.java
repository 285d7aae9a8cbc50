/*
 * Caches the seven child views of one mlist_item row, so MListAdapter looks them up once per
 * inflated row instead of on every bind.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2880658.view.MListView;

public final class MListViewHolder {
    ImageView icon;

    TextView title;

    TextView subtitle;

    TextView time;

    TextView source;

    ImageView arrow;

    TextView badge;

    MListViewHolder(MListView listView) {
    }
}
