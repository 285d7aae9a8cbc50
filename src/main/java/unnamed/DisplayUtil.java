package unnamed;

import android.content.Context;

/** Screen size conversions. */
public final class DisplayUtil
{
  public static int dipToPx(Context context, float dip)
  {
    return (int)(dip * context.getResources().getDisplayMetrics().density + 0.5F);
  }

  /** The share scale of size, rounded when round is set, else cut. */
  public static int scaleSize(int size, float scale, boolean round)
  {
    return round ? Math.round(size * scale) : (int)(size * scale);
  }
}
