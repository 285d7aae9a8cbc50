/*
 * Shows a long toast on the detail view's host activity with the localized network-error text, a
 * colon and the web view's error description; the detail web view client posts it to the UI
 * handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopAroundDetailView;

final class AroundDetailErrorToast implements Runnable {
    private AroundDetailWebViewClient client;
    private String message;

    AroundDetailErrorToast(AroundDetailWebViewClient c, String msg) {
        this.client = c;
        this.message = msg;
    }

    @Override
    @TargetApi(8)
    public final void run() {
        Toast.makeText(WeShopAroundDetailView.getHostActivity(this.client.view), WeShopAroundDetailView.getHostActivity(this.client.view).getString(R.string.app_network_error) + ": " + this.message, Toast.LENGTH_LONG).show();
    }
}
