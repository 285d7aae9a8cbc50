package unnamed;

import android.content.Intent;

/** What a view does with the results of the screens it opened; its BaseActivity hands them on. */
public interface ActivityResultListener
{
  void onActivityResult(int requestCode, int resultCode, Intent data);
}
