package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a mixed module row. */
final class MixedHolder
{
  TextView title;
  TextView body;
  TextView subtitle;
  ImageView image;

  MixedHolder(ModulePageAdapter adapter)
  {
  }
}
