/*
 * Row click handler that runs the bound item's action through ActionHandler, using the activity of
 * the adapter's list view and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.view.MListView;

final class MListItemClickListener implements View.OnClickListener {
    private MListAdapter adapter;

    private PersonalCenterMenuItem item;

    MListItemClickListener(MListAdapter adapter,PersonalCenterMenuItem item) {
        this.adapter=adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionHandler.handleAction(
        		MListView.getActivity(this.adapter.listView), this.item.action, null);
    }

}
