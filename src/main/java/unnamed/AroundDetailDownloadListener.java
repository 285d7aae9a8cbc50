/*
 * Asks before any download started from the shop detail web view. It shows a dialog on the
 * application's current context, whose download and cancel buttons are handled by separate
 * listener objects.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2880658.MyApplication;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopAroundDetailView;

public final class AroundDetailDownloadListener implements DownloadListener {
    /**
     * The detail view argument is not kept.
     */
    public AroundDetailDownloadListener(WeShopAroundDetailView weShopAroundDetailView) {
    }

    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the url is passed on, to the confirm listener; the user agent, disposition, mime
        // type and length are not used.
        new AlertDialog.Builder(MyApplication.currentContext).setIcon(R.drawable.app_icon).setTitle(R.string.app_alert).setMessage(R.string.weshop_around_detail_download_message).setPositiveButton(R.string.app_download, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.app_cancel, new DownloadCancelListener(this)).show();
    }
}
