package unnamed;

import android.view.MotionEvent;

/** Told of every touch on a page before its views handle it. */
public interface TouchCallback
{
  void onTouch(MotionEvent event);
}
