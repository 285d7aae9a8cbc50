/*
 * Opens ImageViewDialogActivity for the image of a mixed module row, starting it from the
 * adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.ImageViewDialogActivity;

/** Opens ImageViewDialogActivity for a mixed row's image. */
final class MixedImageClickListener implements View.OnClickListener
{
  private ModulePageAdapter adapter;
  private PageItem item;

  MixedImageClickListener(ModulePageAdapter adapter, PageItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, ImageViewDialogActivity.class);
    // The activity receives the image through the "SourceID" extra, taken from the item's mixed
    // detail.
    intent.putExtra("SourceID", this.item.detail.mixed.image);
    this.adapter.context.startActivity(intent);
  }
}
