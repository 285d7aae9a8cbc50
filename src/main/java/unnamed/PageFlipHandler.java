/*
 * Handles flip messages (what 1) by filling the auto-flip view's current and next panes with rows
 * built by the adapter, then moving the layout's shared flip index on. The count given as position
 * bounds that index: once the next index would reach it, the next pane shows row 0 and the index
 * wraps. With a count of one or less only the current row is added.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.client2880658.component.ModulePageLayout;

public final class PageFlipHandler extends Handler {
    private ModuleConfig config;
    private View item = null;
    private ModulePageLayout layout;
    private int position;
    private ModulePageAdapter adapter;
    private FlipViews holder;

    public PageFlipHandler(ModulePageLayout moduleLayout, int position, FlipViews flipViews, ModuleConfig moduleConfig, ModulePageAdapter pageAdapter, View view) {
        this.layout = moduleLayout;
        this.position = position;
        this.holder = flipViews;
        this.config = moduleConfig;
        this.adapter = pageAdapter;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            if (this.position > 1) {
                holder.autoFlip.setAnimation(config.flipAnimation);
                // Both panes are emptied first so each holds just the newly built row.
                holder.autoFlip.currentLayout.removeAllViews();
                holder.autoFlip.nextLayout.removeAllViews();
                // Example with a count of 3: index 0 shows rows 0 and 1, index 1 shows 1 and 2,
                // index 2 shows 2 and 0, then resets to 0.
                if (ModulePageLayout.getFlipIndex(layout) + 1 >= this.position) {
                    // item is null, so the adapter inflates a new row instead of recycling one.
                    holder.autoFlip.currentLayout.addView(this.adapter.getView(ModulePageLayout.getFlipIndex(layout), item, null));
                    holder.autoFlip.nextLayout.addView(this.adapter.getView(0, item, null));
                    ModulePageLayout.setFlipIndex(layout, 0);
                    return;
                }
                holder.autoFlip.currentLayout.addView(this.adapter.getView(ModulePageLayout.getFlipIndex(layout), item, null));
                holder.autoFlip.nextLayout.addView(this.adapter.getView(ModulePageLayout.getFlipIndex(layout) + 1, item, null));
                ModulePageLayout.nextFlipIndex(layout);
                return;
            }
            holder.autoFlip.currentLayout.addView(this.adapter.getView(ModulePageLayout.getFlipIndex(layout), item, null));
        }
    }
}
