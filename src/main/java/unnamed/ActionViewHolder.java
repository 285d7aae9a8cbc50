package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one menu bar row. */
final class ActionViewHolder
{
  ImageView icon;
  TextView label;

  ActionViewHolder(ActionListAdapter adapter)
  {
  }
}
