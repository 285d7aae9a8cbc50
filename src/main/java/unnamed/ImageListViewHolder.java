package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of the image viewer's actions. */
final class ImageListViewHolder
{
  ImageView icon;
  TextView label;

  ImageListViewHolder(ImageListAdapter adapter)
  {
  }
}
