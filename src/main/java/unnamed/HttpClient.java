/*
 * Sends the app's HTTP traffic through HttpURLConnection: JSON requests, multipart uploads and
 * image downloads. request and loadBitmap both go through fetch, which sets the timeouts and hands
 * the connection to read. upload opens its own connection but reads the answer with read too. The
 * static cache is shared by every thread and guarded by locking on itself; it maps a URL to its
 * expiry time in milliseconds and the raw response text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.BaseAdapter;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Fetches the server's answers. A JSON answer is kept for cacheTime seconds and served from there
 * to requests that may use the cache.
 */
public final class HttpClient
{
  /**
   * Each entry holds two values: a Long expiry time (epoch milliseconds) at index 0 and the
   * response body String at index 1.
   */
  private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

  /**
   * With useCache false the cache is never read, but a fresh answer is still stored whenever
   * cacheTime is above 0.
   */
  public static JSONObject request(Context context, String url, int cacheTime, boolean useCache, boolean flag) throws Exception
  {
    synchronized (cache)
    {
      Object[] entry = cache.get(url);
      // An entry counts as valid only while the current time is strictly before its expiry; an
      // expired entry stays in the map until the next store for that URL overwrites it.
      if (useCache && entry != null && System.currentTimeMillis() < (Long)entry[0])
        return new JSONObject((String)entry[1]);
    }
    // The lock is released before the network call, so a slow fetch does not block other threads'
    // cache lookups.
    String body = new String(fetch(url), "UTF-8");
    JSONObject json = new JSONObject(body);
    if (cacheTime > 0)
      synchronized (cache)
      {
        // The 1000L makes the multiplication use long arithmetic; for example, cacheTime 3600 adds
        // 3,600,000 ms, so the entry lives one hour.
        cache.put(url, new Object[] { System.currentTimeMillis() + cacheTime * 1000L, body });
      }
    return json;
  }

  /**
   * Posts files as multipart form data to url with the query params; the item's progress follows
   * the bytes sent and the adapter shows it. A refused upload throws.
   */
  public static JSONObject upload(Context context, String url, String params, UploadFile[] files, Handler handler, BaseAdapter adapter, AlbumItem item)
      throws Exception
  {
    // The nanosecond time makes the boundary string differ from one upload to the next.
    String boundary = "----upload" + System.nanoTime();
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    for (UploadFile file : files)
    {
      body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.name + "\"; filename=\"" + file.fileName
          + "\"\r\nContent-Type: " + file.contentType + "\r\n\r\n").getBytes("UTF-8"));
      if (file.data != null)
        body.write(file.data);
      body.write("\r\n".getBytes("UTF-8"));
    }
    body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    byte[] data = body.toByteArray();
    HttpURLConnection connection = (HttpURLConnection)new URL(url + "?" + params).openConnection();
    connection.setDoOutput(true);
    // The whole body is built in memory first so its exact length is known; fixed-length mode then
    // streams it without buffering it again.
    connection.setFixedLengthStreamingMode(data.length);
    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    try
    {
      OutputStream out = connection.getOutputStream();
      for (int sent = 0; sent < data.length; sent += 4096)
      {
        out.write(data, sent, Math.min(4096, data.length - sent));
        // Progress stops at 99, never 100. For 10000 bytes: after the first chunk, 99*4096/10000 =
        // 40; after the second, 81; after the last, min(10000, 12288) gives 99.
        item.progress = (int)(99L * Math.min(data.length, sent + 4096) / data.length);
        // Posts one adapter refresh per 4096-byte chunk to the handler's thread, so the list
        // redraws the item's new progress there.
        handler.post(adapter::notifyDataSetChanged);
      }
      out.close();
      JSONObject json = new JSONObject(new String(read(connection, url), "UTF-8"));
      // A successful HTTP 200 can still be refused by the server, so its StatusInfo success flag
      // decides whether the JSON is returned.
      LoadResult status = new LoadResult(json.getJSONObject("StatusInfo"));
      if (!status.success)
        throw new IOException(status.message);
      return json;
    }
    finally
    {
      connection.disconnect();
    }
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
      return read(connection, url);
    }
    finally
    {
      connection.disconnect();
    }
  }

  private static byte[] read(HttpURLConnection connection, String url) throws IOException
  {
    // Any status but 200 becomes an IOException carrying the code and the URL; loadBitmap catches
    // it and returns null.
    if (connection.getResponseCode() != 200)
      throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
    InputStream in = connection.getInputStream();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    // read returns -1 at end of stream, which ends the loop.
    for (int n; (n = in.read(buffer)) > 0; )
      out.write(buffer, 0, n);
    return out.toByteArray();
  }
}
