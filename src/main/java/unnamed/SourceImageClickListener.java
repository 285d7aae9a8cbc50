package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.ImageViewDialogActivity;

/**
 * Opens ImageViewDialogActivity for the source post's image. It is attached only when card.source
 * exists and has a non-empty image.
 */
final class SourceImageClickListener implements View.OnClickListener {
    private ModulePageAdapter adapter;
    private PageItem item;

    SourceImageClickListener(ModulePageAdapter modulePageAdapter, PageItem item) {
        this.adapter = modulePageAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.detail.card.source.image);
        adapter.context.startActivity(intent);
    }
}
