package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one option menu row. */
final class OptionViewHolder
{
  TextView labelText;
  ImageView icon;

  OptionViewHolder(OptionListAdapter adapter)
  {
  }
}
