/*
 * Caches the name text view of one city row for reuse through the row's tag.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2880658.view.WeShopAroundView;

public final class CategoryViewHolder {
    TextView name;

    public CategoryViewHolder(WeShopAroundView weShopAroundView) {
    }
}
