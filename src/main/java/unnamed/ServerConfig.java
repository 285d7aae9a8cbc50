package unnamed;

import android.content.Context;

import cn.zhui.client2880658.R;

/** Where the platform's server is: the setting server_url, unless an action names its own host. */
public final class ServerConfig
{
  public static String getBaseUrl(Context context, String host)
  {
    return host == null || host.equals("") ? context.getString(R.string.server_url) : host;
  }
}
