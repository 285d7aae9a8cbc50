package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.ImageViewDialogActivity;

/**
 * Opens ImageViewDialogActivity for the card's own image. It is attached only when the card has no
 * source and a non-empty image.
 */
final class ThumbnailClickListener implements View.OnClickListener {
    private ModulePageAdapter adapter;
    private PageItem item;

    ThumbnailClickListener(ModulePageAdapter modulePageAdapter, PageItem item) {
        this.adapter = modulePageAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.detail.card.image);
        adapter.context.startActivity(intent);
    }
}
