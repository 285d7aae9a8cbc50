/*
 * Keeps a checked flag and repaints background and text colours whenever the flag or the enabled
 * state changes.
 */
package cn.zhui.client2880658.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A choice drawn as a framed label: red when checked, grey when it can't be chosen. */
public final class MyBorderTextView extends TextView
{
  private boolean checked;

  public MyBorderTextView(Context context)
  {
    super(context);
    setGravity(Gravity.CENTER);
    setPadding(20, 10, 20, 10);
    show();
  }

  public boolean isChecked()
  {
    return this.checked;
  }

  public void setChecked(boolean checked)
  {
    this.checked = checked;
    show();
  }

  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    show();
  }

  private void show()
  {
    // Checked wins over disabled: a checked, disabled view still shows red with white text.
    setBackgroundColor(this.checked ? 0xFFC62828 : isEnabled() ? 0xFFEEEEEE : 0xFFFAFAFA);
    setTextColor(this.checked ? Color.WHITE : isEnabled() ? 0xFF212121 : 0xFFBDBDBD);
  }
}
