package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Dims a row while it is pressed; the click itself is left to the row's click listener. */
final class ItemTouchListener implements View.OnTouchListener
{
  ItemTouchListener(ModulePageAdapter adapter, int position)
  {
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    view.setAlpha(event.getAction() == MotionEvent.ACTION_DOWN ? 0.6F : 1.0F);
    return false;
  }
}
