/*
 * Keeps an input field to 140 characters. A counter shows the current length followed by a
 * resource suffix and turns red when the limit was exceeded.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2880658.view.ActionView;

public final class CharLimitTextWatcher
 implements TextWatcher
{
  private ActionView actionView;
  private InputItemView itemView;

  public CharLimitTextWatcher(ActionView actionView, InputItemView itemView)
  {
    this.actionView = actionView;
    this.itemView = itemView;
  }

  public final void afterTextChanged(Editable editable)
  {
    if (this.itemView.input.getText().length() > 140)
      this.itemView.input.getText().subSequence(0, 140);
  }

  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // The count is taken before any trimming. On a paste reaching 150, setText below re-enters
    // this method, which shows 140 in the normal color. The outer call then turns the counter red.
    this.itemView.counter.setText(this.itemView.input.getText().length() + this.actionView.getResources().getString(2131165214));
    if (this.itemView.input.getText().length() > 140)
    {
      this.itemView.input.setText(this.itemView.input.getText().subSequence(0, 140));
      this.itemView.counter.setTextColor(Color.RED);
      return;
    }
    this.itemView.counter.setTextColor(this.actionView.getResources().getColor(2131230817));
  }
}
