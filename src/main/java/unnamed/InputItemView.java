/*
 * Inflates a fixed input row layout into itself and keeps its icon, button, text field and counter
 * as public fields. The field and the counter are what the character limit watcher reads and
 * updates.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2880658.view.ActionView;

public final class InputItemView extends LinearLayout
{
  public ImageView icon;
  public Button button;
  public EditText input;
  public TextView counter;

  public InputItemView(ActionView actionView, Context context)
  {
    super(context);
    inflate(context, 2130903042, this);
    this.icon = ((ImageView)findViewById(2131361803));
    this.button = ((Button)findViewById(2131361804));
    this.input = ((EditText)findViewById(2131361805));
    this.counter = ((TextView)findViewById(2131361806));
  }
}
