package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;

/** Screen size conversions. */
public final class DisplayUtil
{
  public static int dipToPx(Context context, float dip)
  {
    return (int)(dip * context.getResources().getDisplayMetrics().density + 0.5F);
  }

  /** Whether the device has a connected network. */
  public static boolean isNetworkAvailable(Context context)
  {
    NetworkInfo network = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    return network != null && network.isConnected();
  }

  /** The id of the drawable called name, or 0 when there is none. */
  public static int getDrawableId(Context context, String name)
  {
    return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
  }

  /** The bitmap as JPEG bytes; recycle frees it afterwards. */
  public static byte[] compressBitmap(Bitmap bitmap, boolean recycle)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
    if (recycle)
      bitmap.recycle();
    return out.toByteArray();
  }

  /** The share scale of size, rounded when round is set, else cut. */
  public static int scaleSize(int size, float scale, boolean round)
  {
    return round ? Math.round(size * scale) : (int)(size * scale);
  }

  /** The MD5 of key in hex: a file name that stands for it. */
  public static String hashKey(String key) throws Exception
  {
    StringBuilder hex = new StringBuilder();
    for (byte b : java.security.MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8")))
      hex.append(String.format("%02x", b));
    return hex.toString();
  }
}
