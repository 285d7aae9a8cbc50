package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a tag row of an image grid. */
final class TagViewHolder
{
  TextView title;
  ImageView arrow;

  TagViewHolder(TagListAdapter adapter)
  {
  }
}
