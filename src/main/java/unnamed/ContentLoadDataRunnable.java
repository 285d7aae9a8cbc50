/*
 * Hands the view's generated HTML to its web view as UTF-8 text/html, with network images blocked,
 * and logs before and after the call.
 */
package unnamed;

import cn.zhui.client2880658.view.ContentShowView;

public final class ContentLoadDataRunnable
        implements
        Runnable {

    private ContentShowView view;

    public ContentLoadDataRunnable(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Any exception from the load is swallowed, leaving no log and no error shown.
        try {
            // Blocked images let the text render first; the flag stays set until other code clears
            // it.
            this.view.webView.getSettings()
                    .setBlockNetworkImage(true);
            ApiClient.log("ZhuiDebug", "ReadyLoadData");
            this.view.webView.loadDataWithBaseURL("",
                            view.getHtml(), "text/html", "utf-8",
                    "");
            ApiClient.log("ZhuiDebug", "StartLoadData");
        } catch (Exception err) {
        }
    }

}
