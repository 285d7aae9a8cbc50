package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2880658.MyApplication;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener
{

    /**
     * @param detailView 页面
     */
    public ModulePageDownloadListener(ModulePageView detailView)
    {
    }

    /**
     * 开始下载时弹出确认框
     */
    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        // Nothing is downloaded here. A confirm dialog on the activity in front passes the URL
        // only to the OK listener; cancel gets no URL.
        new AlertDialog.Builder(MyApplication.currentContext)
                .setIcon(R.drawable.icon)
                .setTitle(R.string.label_message_dialog)
                .setMessage(R.string.message_alert_load_big_image)
                .setPositiveButton(R.string.button_ok, new DownloadConfirmListener(this, url))
                .setNegativeButton(R.string.button_cancel,
                        new DownloadCancelListener(this)).show();
    }
}
