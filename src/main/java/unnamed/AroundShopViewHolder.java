/*
 * Caches the five views of one shop row, kept in the row's tag for reuse.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2880658.component.RoundImageView;
import cn.zhui.client2880658.view.WeShopAroundView;

public final class AroundShopViewHolder {
    RoundImageView logo;
    TextView name;
    TextView address;
    TextView badge;
    TextView hours;

    public AroundShopViewHolder(WeShopAroundView weShopAroundView) {
    }
}
