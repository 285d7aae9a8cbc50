package unnamed;

import android.os.Bundle;

/** Keeps the state of a page's map when its activity is saved. */
public interface MapSaveStateListener
{
  void onSaveState(Bundle outState);
}
