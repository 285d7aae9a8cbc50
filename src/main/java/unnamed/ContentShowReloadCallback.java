package unnamed;

import cn.zhui.client2880658.view.ContentShowView;

/**
 * On retry, reloads the view's web view in place.
 */
public final class ContentShowReloadCallback
        implements
        RetryCallback {

    private ContentShowView view;

    public ContentShowReloadCallback(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onRetry() {
        this.view.webView.reload();
    }
}
