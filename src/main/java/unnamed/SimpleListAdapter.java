package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.List;

/** Rows of texts, each put in the views that the keys map to. */
final class SimpleListAdapter extends SimpleAdapter
{
  SimpleListAdapter(Context context, List<HashMap<String, String>> rows, int layout, String[] from, int[] to)
  {
    super(context, rows, layout, from, to);
  }
}
