package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a basic module row. */
final class BasicHolder
{
  TextView title;
  ImageView image;

  BasicHolder(ModulePageAdapter adapter)
  {
  }
}
