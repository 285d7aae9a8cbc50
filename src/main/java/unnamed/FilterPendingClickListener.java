/*
 * Starts a FilterTask for the detail view's activity with a fresh ActionItem of type 232 and
 * parameter FilterType=3, the same request that FilterAllClickListener sends with FilterType=0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopDetailPageView;

public final class FilterPendingClickListener
        implements android.view.View.OnClickListener {

    private WeShopDetailPageView view;

    public FilterPendingClickListener(WeShopDetailPageView v) {
        view = v;
    }

    @Override
    public final void onClick(View view) {
        ActionItem filterAction = new ActionItem();
        filterAction.type = 232;
        filterAction.actionParam = "FilterType=3";
        new FilterTask(WeShopDetailPageView.getActivity(this.view), filterAction, 1, null, null, null).execute();
    }

}
