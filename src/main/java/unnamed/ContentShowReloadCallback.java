package unnamed;

import cn.zhui.client2880658.view.ContentShowView;

/**
 * On reload, reloads the view's web view in place.
 */
public final class ContentShowReloadCallback
        implements
        ReloadAction {

    private ContentShowView view;

    public ContentShowReloadCallback(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onReload() {
        this.view.webView.reload();
    }
}
