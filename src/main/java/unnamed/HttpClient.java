package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Fetches the server's answers. A JSON answer is kept for cacheTime seconds and served from there
 * to requests that may use the cache.
 */
public final class HttpClient
{
  private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

  public static JSONObject request(Context context, String url, int cacheTime, boolean useCache, boolean flag) throws Exception
  {
    synchronized (cache)
    {
      Object[] entry = cache.get(url);
      if (useCache && entry != null && System.currentTimeMillis() < (Long)entry[0])
        return new JSONObject((String)entry[1]);
    }
    String body = new String(fetch(url), "UTF-8");
    JSONObject json = new JSONObject(body);
    if (cacheTime > 0)
      synchronized (cache)
      {
        cache.put(url, new Object[] { System.currentTimeMillis() + cacheTime * 1000L, body });
      }
    return json;
  }

  /** The image at url, or null when it can't be had. */
  public static Bitmap loadBitmap(Context context, String url)
  {
    try
    {
      byte[] data = fetch(url);
      return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
    catch (IOException e)
    {
      ApiClient.log("HttpClient", url + ": " + e);
      return null;
    }
  }

  private static byte[] fetch(String url) throws IOException
  {
    HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
    connection.setConnectTimeout(10000);
    connection.setReadTimeout(20000);
    try
    {
      if (connection.getResponseCode() != 200)
        throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
      InputStream in = connection.getInputStream();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; )
        out.write(buffer, 0, n);
      return out.toByteArray();
    }
    finally
    {
      connection.disconnect();
    }
  }
}
