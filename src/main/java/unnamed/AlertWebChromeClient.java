package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2880658.MyApplication;
import cn.zhui.client2880658.MyWebChromeClient;
import cn.zhui.client2880658.R;
import cn.zhui.client2880658.view.WeShopAroundDetailView;

/**
 * 修改网页中的Alert提示框样式处理
 */
public final class AlertWebChromeClient extends MyWebChromeClient
{

    /**
     * 构造方法
     *
     * @param detailView 活动页面
     * @param client WebChromeClient
     */
    public AlertWebChromeClient(WeShopAroundDetailView detailView, WebChromeClient client)
    {
        super(client);
    }

    /**
     * JavaScript Alert处理
     *
     * @param webView WebView
     * @param url String
     * @param message msg
     * @param result js结果
     */
    @Override
    public final boolean onJsAlert(WebView webView, String url, final String message, JsResult result)
    {
        // Page alerts appear as a native dialog on the activity in front.
        new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.label_message_dialog).setMessage(message).setNegativeButton(2131165225, new JsAlertDismissListener(this)).setCancelable(true).create().show();
        // The JsResult is cancelled at once, so the page script does not wait for the dialog.
        // Returning true stops WebView showing its own alert.
        result.cancel();
        return true;
    }
}
