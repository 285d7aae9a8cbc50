package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Highlights a row while it is pressed; the tap itself goes on to the row's click listener. */
final class OptionItemTouchListener
  implements View.OnTouchListener
{
  private OptionListAdapter adapter;
  private int position;

  OptionItemTouchListener(OptionListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      view.setBackgroundColor(0xFFFFE0B2);
    else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
      view.setBackgroundColor(0);
    return false;
  }
}
