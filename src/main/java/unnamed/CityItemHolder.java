package unnamed;

import android.widget.TextView;

/** The views of a row of the region picker. */
final class CityItemHolder
{
  TextView nameView;

  CityItemHolder(CityListAdapter adapter, byte unused)
  {
  }
}
