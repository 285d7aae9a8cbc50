/*
 * Starts a FilterTask for the finish view's activity with an ActionItem of type 232 and parameter
 * FilterType=0. FilterPendingClickListener sends the same action with FilterType=3.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.WeShopFinishView;

public final class FilterAllClickListener
        implements android.view.View.OnClickListener {

    private WeShopFinishView view;

    public FilterAllClickListener(WeShopFinishView v) {
        view = v;
    }

    @Override
    public final void onClick(View view) {
        ActionItem filterAction = new ActionItem();
        filterAction.type = 232;
        filterAction.actionParam = "FilterType=0";
        new FilterTask(WeShopFinishView.getActivity(this.view), filterAction, 1, null, null, null).execute();
    }

}
