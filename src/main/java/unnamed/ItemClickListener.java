/*
 * Runs a page item's action when its row is clicked: the first action flagged selected wins,
 * otherwise the first in the list. With several actions the item travels along in an InnerItem; a
 * lone action is handled with no extra context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2880658.component.ModulePageLayout;

public final class ItemClickListener implements View.OnClickListener {
    private ModulePageLayout layout;
    private PageItem item;

    public ItemClickListener(ModulePageLayout modulePageLayout, PageItem pageItem) {
        this.layout = modulePageLayout;
        this.item = pageItem;
    }

    @Override
    public final void onClick(View view) {
        // A null or empty action list makes the click do nothing.
        if (this.item.actions != null && this.item.actions.size() > 0) {
            ActionItem actionItem = (ActionItem) this.item.actions.get(0);
            // Example: actions [A, B selected, C] picks B; with none selected A stays chosen.
            for (int i = 0; i < this.item.actions.size(); i++) {
                if (((ActionItem) this.item.actions.get(i)).selected) {
                    actionItem = (ActionItem) this.item.actions.get(i);
                    break;
                }
            }
            if (this.item.actions.size() > 1) {
                ActionHandler.handleAction(ModulePageLayout.getActivity(this.layout), actionItem, new InnerItem(true, null, this.item));
            } else if (this.item.actions.size() == 1 && actionItem != null) {
                ActionHandler.handleAction(ModulePageLayout.getActivity(this.layout), actionItem, null);
            }
        }
    }
}
