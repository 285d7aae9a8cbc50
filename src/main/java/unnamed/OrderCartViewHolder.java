/*
 * Holds one cart row's child views for OrderCartAdapter. Header rows fill only titleView,
 * priceView, quantityInput and quantityWatcher, and product rows fill the rest. The adapter checks
 * whether titleView or nameView is null to tell the two kinds apart when it reuses a row.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2880658.view.WeShopOrderCartView;

public final class OrderCartViewHolder {
    
    TextView titleView;
    
    TextView priceView;
    
    EditText quantityInput;
    
    // The watcher bound to quantityInput, taken off when the row is bound again.
    QuantityTextWatcher quantityWatcher;
    
    TextView nameView;
    
    TextView countView;
    
    TextView descriptionView;
    
    TextView extraView;
    
    TextView amountView;
    
    TextView noteView;
    
    LinearLayout specLayout;
    
    RelativeLayout actionLayout;
    
    TextView actionText;
    
    RelativeLayout expandLayout;
    
    TextView expandText;
    
    OrderCartViewHolder(WeShopOrderCartView view) {
        
    }
}
