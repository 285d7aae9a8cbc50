/*
 * Inflates a fixed layout into itself and exposes its check box as a public field; the ActionView
 * argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2880658.view.ActionView;

public final class CheckBoxItemView extends LinearLayout
{
  public CheckBox checkBox;

  public CheckBoxItemView(ActionView actionView, Context context)
  {
    super(context);
    inflate(context, 2130903041, this);
    this.checkBox = ((CheckBox)findViewById(2131361801));
  }
}
