/*
 * Builds one action row by inflating a fixed layout resource into itself. It keeps its two side
 * panels, its image and its button as public fields for callers to fill in.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2880658.view.ActionView;

public final class ActionItemView extends LinearLayout
{
  public RelativeLayout leftPanel;
  public RelativeLayout rightPanel;
  public ImageView image;
  public Button actionButton;

  public ActionItemView(ActionView actionView, Context context)
  {
    super(context);
    inflate(context, 2130903043, this);
    this.leftPanel = ((RelativeLayout)findViewById(2131361810));
    this.rightPanel = ((RelativeLayout)findViewById(2131361813));
    this.image = ((ImageView)findViewById(2131361808));
    this.actionButton = ((Button)findViewById(2131361809));
  }
}
