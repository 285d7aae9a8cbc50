package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a text module row. */
final class TextHolder
{
  TextView title;
  TextView body;
  ImageView image;

  TextHolder(ModulePageAdapter adapter)
  {
  }
}
