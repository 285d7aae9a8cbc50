/*
 * Caches the views of one shopping-cart row, its icons, top and bottom bars and text fields, so a
 * recycled row can be filled without new lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2880658.view.WeShopCartView;

public final class WeShopCartViewHolder {
    ImageView icon;
    LinearLayout topBar;
    LinearLayout bottomBar;
    ImageView cartIcon;
    TextView title;
    TextView price;
    TextView count;
    TextView total;
    TextView checkout;
    TextView badge;
    TextView hint;

    WeShopCartViewHolder(WeShopCartView weShopCartView) {
    }
}
