package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Marks the line whose quantity the user edits, so that it keeps the focus when the list redraws. */
final class QuantityTouchListener
  implements View.OnTouchListener
{
  private OrderCartAdapter adapter;
  private int position;

  QuantityTouchListener(OrderCartAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_UP)
      this.adapter.selectedPosition = this.position;
    return false;
  }
}
