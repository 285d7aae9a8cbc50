/*
 * Holds an int clamped to 1..max, shown between two buttons that step it by one. Every change, the
 * first one in the constructor included, goes through show, which clamps, updates the text and
 * runs the change callback when one is set.
 */
package cn.zhui.client2880658.component;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A number the user steps between 1 and its maximum with "-" and "+". */
public final class MyRange extends LinearLayout
{
  private final TextView valueView;
  private int value;
  private int max;
  private Runnable onChange;

  public MyRange(Context context, int value, int max)
  {
    super(context);
    setGravity(Gravity.CENTER);
    // Set before show(value) below, which clamps against it; a max under 1 here still leaves the
    // value at 1.
    this.max = max;
    Button less = new Button(context);
    less.setText("-");
    less.setOnClickListener(v -> show(this.value - 1));
    addView(less);
    this.valueView = new TextView(context);
    this.valueView.setGravity(Gravity.CENTER);
    this.valueView.setTextSize(18);
    addView(this.valueView, 120, WRAP_CONTENT);
    Button more = new Button(context);
    more.setText("+");
    more.setOnClickListener(v -> show(this.value + 1));
    addView(more);
    show(value);
  }

  private void show(int value)
  {
    // With max 5, 0 becomes 1 and 7 becomes 5; when max is below 1 the lower bound wins and the
    // value is 1.
    this.value = Math.max(1, Math.min(this.max, value));
    this.valueView.setText(String.valueOf(this.value));
    // Runs even when the clamped value did not change, e.g. pressing "+" at the maximum.
    if (this.onChange != null)
      this.onChange.run();
  }

  /** The largest value; the value comes down to it. */
  public void setMax(int max)
  {
    // Raised to at least 1, then the current value is clamped again and the callback runs.
    this.max = Math.max(1, max);
    show(this.value);
  }

  /** What runs when the value changes. */
  public void setOnChange(Runnable onChange)
  {
    this.onChange = onChange;
  }

  public int getValue()
  {
    return this.value;
  }
}
