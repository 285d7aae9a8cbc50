/*
 * Loads content for the view's current page through PageLoader, guarded by the view's loading flag
 * so a run during another load does nothing. On success it posts a ContentDisplayTask to the
 * view's handler. A failed result builds the action dialog from its LoadResult, and an exception
 * posts a ContentLoadErrorTask. The view's Refresh value is passed to the loader and then reset.
 */
package unnamed;

import cn.zhui.client2880658.view.ContentShowView;

public final class ContentLoadTask
        implements
        Runnable {

    final ContentShowView view;

    public ContentLoadTask(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // The flag is set before loading and cleared after posting the display task or after
            // an exception; the failed-result branch does not clear it.
            if (!this.view.loading) {
                ApiClient.log("ZhuiDebug","screenwidth"+view.screenwidth+":");
                this.view.loading = true;
                // Page 1 starts a fresh webcontent buffer; later pages keep adding to the existing
                // one.
                if (this.view.CurrentPage == 1)
                    this.view.webcontent = new StringBuilder();
                // NoOptimize and NightMode are read again from prefs before every load, so a
                // toggled setting takes effect on the next run.
                int optimize = this.view.prefs.getInt(
                                "NoOptimize", 0);
                this.view.NightMode = this.view.prefs.getBoolean(
                                "NightMode", false);
                this.view.contentshowInfo =
                        PageLoader.loadContentInfo(this.view.context
                                ,this.view.ai.sourceId, this.view.ai.itemId,
                                this.view.url,
                                this.view.ai.dataKey, this.view.CurrentPage,
                                optimize, this.view.NavID,
                                this.view.Refresh,
                                this.view.screenwidth,this.view.ai,
                                this.view.Refresh == "1");
                // Resetting to "0" means later loads, such as the next page, no longer carry the
                // refresh request.
                this.view.Refresh = "0";

                // The progress dialog is dismissed here whether the result succeeded or failed.
                this.view.progressDialog.dismiss();
                ApiClient.log("ZhuiDebug","EndLoadingHtml");

                if (!this.view.contentshowInfo.result.success) {
                    this.view.progressDialog.dismiss();
                    LoadResult result = this.view.contentshowInfo.result;
                    this.view.GetActionDialog(
                            this.view.context, result);
                } else {
                    // Display goes through mHandler so the UI update runs on the handler's thread,
                    // not on the loading thread.
                    this.view.mHandler.post(new ContentDisplayTask(
                            this));

                    this.view.loading = false;

                }
            }
        } catch (Exception err) {
            err.printStackTrace();
            this.view.loading = false;
            this.view.progressDialog.dismiss();
            this.view.mHandler.post(new ContentLoadErrorTask(
                    this, err));
        }
    }

}
