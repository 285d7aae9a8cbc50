/*
 * On click, opens the image viewer activity from the action view's activity. The only extra passed
 * is the image item's source id, under "SourceID".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2880658.ImageViewDialogActivity;
import cn.zhui.client2880658.view.ActionView;

public final class ImageViewClickListener
 implements View.OnClickListener
{
  private ActionView actionView;
  private ImageItem item;

  public ImageViewClickListener(ActionView actionView, ImageItem item)
  {
    this.actionView = actionView;
    this.item = item;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(ActionView.getActivity(this.actionView), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.sourceId);
    ActionView.getActivity(this.actionView).startActivity(intent);
  }
}
